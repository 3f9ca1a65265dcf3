/*
 * Point-search criterion: a map matches when the coordinate given to setCoord lies inside that
 * map's default view extent.
 */
package geo.search;

import com.galnovan.model.GeoMap;
import com.galnovan.util.GeometryUtil;
import com.galnovan.vo.Coord;

public class CoordSearchCollector extends MapCandidateCollector {

	public void setCoord(Coord coord) {
		center = coord;
	}
	
	/** 判断是否在区域内
	 */
	public boolean matches(GeoMap map) {
		if (GeometryUtil.contains(center, map.getMapInfo().getDefaultViewExtent())) {
			return true;
		}
		return false;
	}
}
