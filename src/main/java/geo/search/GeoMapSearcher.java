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
		RectSearchCollector v1 = (RectSearchCollector)rectVisitors.get();
		if (v1 == null) {
			v1 = new RectSearchCollector();
			rectVisitors.set(v1);
		}
		
		v1.setExtent(extent);
		ServiceLocator.getInstance().getGeoModelService().getGeoMapSet().accept(v1);
		
		return v1;
	}

	public GeoMap findGeoMapByRect(MapInfo ctlMapInfo, MapExtent extent) {
		return collectByRect(extent).findByName(ctlMapInfo.getName());
	}

	public GeoMap findGeoMapByCoord(Coord coord) {
		return collectByCoord(coord).selectBest();
	}

	private CoordSearchCollector collectByCoord(Coord coord) {
		CoordSearchCollector v1 = (CoordSearchCollector)coordVisitors.get();
		if (v1 == null) {
			v1 = new CoordSearchCollector();
			coordVisitors.set(v1);
		}
		
		v1.setCoord(coord);
		ServiceLocator.getInstance().getGeoModelService().getGeoMapSet().accept(v1);
		
		return v1;
	}

	public GeoMap fineGeoMapByCoord(MapInfo ctlMapInfo, Coord coord) {
		return collectByCoord(coord).findByName(ctlMapInfo.getName());
	}
}
