/*
 * Answers point and rectangle map queries by running a collector over the shared GeoMapSet, then
 * asking it for the best candidate or for a named one. Each thread keeps one reusable collector of
 * each kind in a ThreadLocal, so threads never share collector state. The collector's selectBest
 * or findByName resets it after each query, ready for the next call on that thread.
 */
package geo.search;

import com.galnovan.model.GeoMap;
import com.galnovan.service.core.InternalSearchService;
import com.galnovan.service.core.ServiceLocator;
import com.galnovan.vo.Coord;
import com.galnovan.vo.MapExtent;
import com.galnovan.vo.MapInfo;

public class GeoMapSearcher implements InternalSearchService {

	private static ThreadLocal coordVisitors = new ThreadLocal();
	
	private static ThreadLocal rectVisitors = new ThreadLocal();

	public Object getAdapter(Class c) {
		return null;
	}

	public GeoMap findGeoMapByRect(MapExtent extent) {
		return collectByRect(extent).selectBest();
	}

	private RectSearchCollector collectByRect(MapExtent extent) {
		RectSearchCollector collector = (RectSearchCollector)rectVisitors.get();
		if (collector == null) {
			collector = new RectSearchCollector();
			rectVisitors.set(collector);
		}
		
		collector.setExtent(extent);
		// accept drives the collector's visit methods over the map set; the collector is returned
		// still holding its candidates for the caller to choose from.
		ServiceLocator.getInstance().getGeoModelService().getGeoMapSet().accept(collector);
		
		return collector;
	}

	public GeoMap findGeoMapByRect(MapInfo ctlMapInfo, MapExtent extent) {
		// When no candidate at the finest non-empty level has the controlling map's name, the best
		// candidate at that level is returned instead.
		return collectByRect(extent).findByName(ctlMapInfo.getName());
	}

	public GeoMap findGeoMapByCoord(Coord coord) {
		return collectByCoord(coord).selectBest();
	}

	private CoordSearchCollector collectByCoord(Coord coord) {
		CoordSearchCollector collector = (CoordSearchCollector)coordVisitors.get();
		if (collector == null) {
			collector = new CoordSearchCollector();
			coordVisitors.set(collector);
		}
		
		collector.setCoord(coord);
		ServiceLocator.getInstance().getGeoModelService().getGeoMapSet().accept(collector);
		
		return collector;
	}

	public GeoMap fineGeoMapByCoord(MapInfo ctlMapInfo, Coord coord) {
		return collectByCoord(coord).findByName(ctlMapInfo.getName());
	}
}
