/*
 * Rectangle-search criterion: setExtent stores the query extent and uses its centre as the
 * distance reference. A map matches when compareExtents ranks its default view extent above the
 * query extent.
 */
package geo.search;

import com.galnovan.model.GeoMap;
import com.galnovan.util.GeometryUtil;
import com.galnovan.vo.Coord;
import com.galnovan.vo.MapExtent;

import org.jboss.logging.Logger;

public class RectSearchCollector extends MapCandidateCollector {

	private MapExtent extent = null;

	private static Logger logger = Logger.getLogger(RectSearchCollector.class);

	public RectSearchCollector() {
		super();
	}
	
	public void setExtent(MapExtent extent) {
		this.extent = extent;
		this.center = new Coord((float)extent.getCentX(), (float)extent.getCentY());
	}
	
	public boolean matches(GeoMap map) {
		return isWithinExtent(map);
	}
	
	public boolean isWithinExtent(GeoMap map) {
		MapExtent mapExtent = map.getMapInfo().getDefaultViewExtent();
		// Only a positive result accepts the map; zero or negative rejects it.
		if (GeometryUtil.compareExtents(mapExtent, extent) > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Also clears the query extent, so setExtent must be called before the next visit.
	 */
	public void reset() {
		super.reset();
		extent = null;
	}
}
