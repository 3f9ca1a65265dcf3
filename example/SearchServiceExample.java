/* Does a JBoss server's part for SearchServiceMBean and no more: configures log4j,
 * creates and starts the service, makes one search through it, then stops it.
 * Arguments: coord X Y | rect MINX MINY MAXX MAXY
 */
import com.galnovan.model.GeoMap;
import com.galnovan.server.core.jmx.SearchServiceMBean;
import com.galnovan.vo.Coord;
import com.galnovan.vo.MapExtent;

import org.apache.log4j.BasicConfigurator;

public class SearchServiceExample {

	public static void main(String[] args) throws Exception {
		BasicConfigurator.configure();
		SearchServiceMBean service = new SearchServiceMBean();
		service.create();
		service.start();

		GeoMap map;
		if (args[0].equals("coord")) {
			map = service.findGeoMapByCoord(new Coord(Float.parseFloat(args[1]), Float.parseFloat(args[2])));
		} else {
			map = service.findGeoMapByRect(new MapExtent(Double.parseDouble(args[1]), Double.parseDouble(args[2]),
				Double.parseDouble(args[3]), Double.parseDouble(args[4])));
		}
		System.out.println(map == null ? "no map" : map.getMapInfo().getAreaCode() + " " + map.getMapInfo().getName());

		service.stop();
		service.destroy();
	}
}
