/*
 * Collects candidate maps for one search by visiting a map set level by level, then picks a single
 * map from the finest level that has candidates. visitGeoMapSet yields the maps ordered national,
 * province, city, county, so each parent is classified before its children. visitGeoMap keeps a
 * child only if its parent map was already collected or no parent map exists. Subclasses supply
 * matches and set center, which breaks ties by distance. selectBest and findByName both end with
 * reset, so one collector serves successive queries.
 */
package geo.search;

import com.galnovan.model.GeoDataVisitor;
import com.galnovan.model.GeoLayer;
import com.galnovan.model.GeoMap;
import com.galnovan.model.GeoMapFinder;
import com.galnovan.model.GeoMapSet;
import com.galnovan.service.core.GeoModelService;
import com.galnovan.service.core.ServiceLocator;
import com.galnovan.util.AreaCodeUtil;
import com.galnovan.util.GeometryUtil;
import com.galnovan.vo.Coord;
import com.galnovan.vo.MapExtent;

import java.util.ArrayList;
import java.util.Iterator;

import org.jboss.logging.Logger;

public abstract class MapCandidateCollector implements GeoDataVisitor {

	private static Logger logger = Logger.getLogger(MapCandidateCollector.class);
	
	protected ServiceLocator serviceLocator = null;
	protected GeoModelService modelService = null;
	protected GeoMapFinder mapFinder = null;
	
	/**
	 * Candidates per area level 0 to 3, filled during a visit and emptied by reset.
	 */
	protected ArrayList nationalMaps = new ArrayList();
	protected ArrayList provinceMaps = new ArrayList();
	protected ArrayList cityMaps = new ArrayList();
	protected ArrayList countyMaps = new ArrayList();
	
	/**
	 * Reference point for the distance tie-break in pickBetter; reset sets it to null, so
	 * subclasses must assign it again before each visit.
	 */
	protected Coord center = new Coord();
	
	protected String targetName = null;
	
	/**
	 * Version serial number that sortedMaps was built from; -1 forces a build on the first visit.
	 */
	private long lastVersion = -1;
	private ArrayList sortedMaps = new ArrayList();
	
	public MapCandidateCollector() {
		serviceLocator = ServiceLocator.getInstance();
		modelService = serviceLocator.getGeoModelService();
		mapFinder = modelService.getGeoMapFinder();
	}


	public abstract boolean matches(GeoMap geomap);
	
	public void visitGeoLayer(GeoLayer layer) {}

	// whether the map is already collected in the list of its area level
	private boolean containsMap(GeoMap map) {
		// Level 3 has no case, so any map whose parent is a county map is never collected.
		switch (AreaCodeUtil.getAreaLevel(map.getMapInfo().getAreaCode())) {
			case 0:
				return nationalMaps.contains(map);
			case 1:
				return provinceMaps.contains(map);
			case 2:
				return cityMaps.contains(map);
		}
		return false;
	}

	public Iterator visitGeoMap(GeoMap map) {
		int nParentAreaCode = AreaCodeUtil.getParentAreaCode(map.getMapInfo().getAreaCode());
		// When no map exists for the parent code, the map is not filtered out by the check below.
		GeoMap parentMap = mapFinder.findGeoMapByAreaCode(nParentAreaCode);
		
		//只访问父图在列表中的子图
		if (parentMap != null && !containsMap(parentMap)) return null;
		
		int areaType = AreaCodeUtil.getAreaLevel(map.getMapInfo().getAreaCode());
		// National maps are collected without calling matches, so every national map visited
		// becomes a candidate.
		if (areaType == 0) {
			nationalMaps.add(map);
			return null;
		}

		// A matching map whose level is outside 1 to 3 is not stored.
		if (matches(map)) {
			if (areaType == 3) {
				countyMaps.add(map);
			} else if (areaType == 2) {
				cityMaps.add(map);
			} else if (areaType == 1) {
				provinceMaps.add(map);
			}
		}
		return null;
	}
	
	// rebuilds the level-ordered map list whenever the set's version changes
	public Iterator visitGeoMapSet(GeoMapSet mapSet) {
		// Rebuilds only when the set's serial number differs from the cached one; otherwise the
		// previous ordering is reused. Maps with a level outside 0 to 3 are left out.
		if (lastVersion != mapSet.getVersionSerialNo()) {
			lastVersion = mapSet.getVersionSerialNo();

			ArrayList counties = new ArrayList();
			ArrayList cities = new ArrayList();
			ArrayList provinces = new ArrayList();
			ArrayList states = new ArrayList();
	
			for (Iterator it = mapSet.getGeoMaps(); it.hasNext(); ) {
				GeoMap map = (GeoMap)it.next();
				switch (AreaCodeUtil.getAreaLevel(map.getMapInfo().getAreaCode())) {
					case 0:
						states.add(map);
						break;
					case 1:
						provinces.add(map);
						break;
					case 2:
						cities.add(map);
						break;
					case 3:
						counties.add(map);
						break;
				}
			}
	
			sortedMaps.clear();
			sortedMaps.addAll(states);
			sortedMaps.addAll(provinces);
			sortedMaps.addAll(cities);
			sortedMaps.addAll(counties);
			
			states.clear();
			provinces.clear();
			cities.clear();
			counties.clear();
		}
		
		return sortedMaps.iterator();
	}

	/**
	 * Folds pickBetter over the list, keeping the current best when it returns null on a tie; an
	 * empty list makes it.next() throw, and callers here pass only non-empty lists.
	 */
	public final GeoMap pickBest(ArrayList maps) {
		Iterator it = maps.iterator();
		GeoMap best = (GeoMap)it.next();
		while (it.hasNext()) {
			GeoMap better = pickBetter(best, (GeoMap)it.next());
			if (better != null) {
				best = better;
			}
		}
		return best;
	}

	/** Returns the preferred of two maps, or null when neither wins.
	 */
	public final GeoMap pickBetter(GeoMap m1, GeoMap m2) {
		// A result of 1 picks m2 and -1 picks m1; any other value falls through to the layer and
		// distance tests.
		int size = GeometryUtil.compareExtents(
			m1.getMapInfo().getDefaultViewExtent(),
			m2.getMapInfo().getDefaultViewExtent()
		);
		
		if (size == 1) {
			return m2;
		} else if (size == -1) {
			return m1;
		}
		
		// A map with layer 108, or failing that 107, loses to a map that has neither.
		GeoLayer l1 = m1.getGeoLayerById(108);
		if (l1 == null) {
			l1 = m1.getGeoLayerById(107);
		}
		GeoLayer l2 = m2.getGeoLayerById(108);
		if (l2 == null) {
			l2 = m2.getGeoLayerById(107);
		}
		if (l1 != null && l2 == null) {
			return m2;
		} else if (l1 == null && l2 != null) {
			return m1;
		}
		
		MapExtent e1 = m1.getMapInfo().getDefaultViewExtent();
		MapExtent e2 = m2.getMapInfo().getDefaultViewExtent();
		
		// Squared distances from center to each extent's centre. With center (0,0) and centres
		// (3,4) and (1,1), d1 is 25 and d2 is 2, so m2 wins; equal distances yield null.
		double d1 = 
			(e1.getCentX()-center.getX())*(e1.getCentX()-center.getX()) + 
			(e1.getCentY()-center.getY())*(e1.getCentY()-center.getY());
		
		double d2 = 
			(e2.getCentX()-center.getX())*(e2.getCentX()-center.getX()) + 
			(e2.getCentY()-center.getY())*(e2.getCentY()-center.getY());
		
		if (d1 > d2) {
			return m2;
		} else if (d2 > d1) {
			return m1;
		} else {
			return null;
		}
	}

	/**
	 * Returns the first map whose name equals name, where two nulls count as equal; with no match
	 * it falls back to pickBest over the same list.
	 */
	private GeoMap findInList(ArrayList maps, String name) {
		if (maps.size() == 0) return null;

		GeoMap map = null;
		for (int i=0; i<maps.size(); i++) {
			map = (GeoMap)maps.get(i);
			String mapName = map.getMapInfo().getName();
			if (name == null ? mapName == null : name.equals(mapName)) {
				return map;
			}
		}
		return pickBest(maps);
	}
	
	public void reset() {
		nationalMaps.clear();
		provinceMaps.clear();
		cityMaps.clear();
		countyMaps.clear();
		center = null;
		targetName = null;
	}

	/**
	 * Only the finest non-empty level is considered, so any county candidate wins over every city,
	 * province or national one.
	 */
	public GeoMap selectBest() {
		GeoMap best = null;
		
		if (countyMaps.size() != 0) {
			best = pickBest(countyMaps);
		} else if (cityMaps.size() != 0) {
			best = pickBest(cityMaps);
		} else if (provinceMaps.size() != 0) {
			best = pickBest(provinceMaps);
		} else if (nationalMaps.size() != 0) {
			best = pickBest(nationalMaps);
		}
		
		reset();
		return best;
	}

	/**
	 * Uses the same level order as selectBest and searches for the name only within that level.
	 */
	public GeoMap findByName(String name) {
		GeoMap best = null;
		if (countyMaps.size() != 0) {
			best = findInList(countyMaps, name);
		} else if (cityMaps.size() != 0) {
			best = findInList(cityMaps, name);
		} else if (provinceMaps.size() != 0) {
			best = findInList(provinceMaps, name);
		} else if (nationalMaps.size() != 0) {
			best = findInList(nationalMaps, name);
		}
		reset();
		return best;
	}
}
