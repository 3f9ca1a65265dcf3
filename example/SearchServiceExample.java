/* Does a JBoss server's part for SearchServiceMBean and no more: configures log4j,
 * creates and starts the service, makes one search through it, then stops it.
 * Arguments: coord X Y | rect MINX MINY MAXX MAXY, then optionally the control map's area code
 */
import com.galnovan.model.GeoMap;
import com.galnovan.server.core.jmx.SearchServiceMBean;
import com.galnovan.service.core.ServiceLocator;
import com.galnovan.vo.Coord;
import com.galnovan.vo.MapExtent;
import com.galnovan.vo.MapInfo;

import org.apache.log4j.BasicConfigurator;

public class SearchServiceExample {

	public static void main(String[] args) throws Exception {
		BasicConfigurator.configure();
		SearchServiceMBean service = new SearchServiceMBean();
		service.create();
		service.start();

		// Any first argument other than "coord" is taken as a rect search, so args[0] must be
		// present.
		boolean byCoord = args[0].equals("coord");
		// The optional area code follows the numbers: index 3 after X Y, index 5 after the four
		// rect values.
		int ctlArg = byCoord ? 3 : 5;
		MapInfo ctlMapInfo = null;
		if (args.length > ctlArg) {
			// An unknown area code makes findGeoMapByAreaCode return null, and getMapInfo then
			// throws.
			ctlMapInfo = ServiceLocator.getInstance().getGeoModelService().getGeoMapFinder()
				.findGeoMapByAreaCode(Integer.parseInt(args[ctlArg])).getMapInfo();
		}

		GeoMap map;
		if (byCoord) {
			Coord coord = new Coord(Float.parseFloat(args[1]), Float.parseFloat(args[2]));
			// Without a control map the plain one-argument search is used.
			map = ctlMapInfo == null ? service.findGeoMapByCoord(coord) : service.fineGeoMapByCoord(ctlMapInfo, coord);
		} else {
			MapExtent extent = new MapExtent(Double.parseDouble(args[1]), Double.parseDouble(args[2]),
				Double.parseDouble(args[3]), Double.parseDouble(args[4]));
			map = ctlMapInfo == null ? service.findGeoMapByRect(extent) : service.findGeoMapByRect(ctlMapInfo, extent);
		}
		System.out.println(map == null ? "no map" : map.getMapInfo().getAreaCode() + " " + map.getMapInfo().getName());

		// Shut down in reverse order: stop what start began, then destroy what create built.
		service.stop();
		service.destroy();
	}
}
