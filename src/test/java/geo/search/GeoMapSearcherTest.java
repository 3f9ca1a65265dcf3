/*
 * Tests GeoMapSearcher and CoordSearchCollector against the catalogue loaded from geomaps.txt, so
 * every expected answer depends on that file's extents and layers. Expected maps come through
 * ServiceLocator by area code, and since GeoMap does not override equals, assertEquals compares
 * them by identity with the shared catalogue instances.
 */
package geo.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.galnovan.model.GeoMap;
import com.galnovan.model.GeoMapSet;
import com.galnovan.service.core.ServiceLocator;
import com.galnovan.vo.Coord;
import com.galnovan.vo.MapExtent;

import java.util.Iterator;

import org.junit.Test;

public class GeoMapSearcherTest {

	private GeoMapSearcher searcher = new GeoMapSearcher();

	private static GeoMap map(int areaCode) {
		// Returns the shared catalogue instance, or null when the code is absent.
		return ServiceLocator.getInstance().getGeoModelService().getGeoMapFinder().findGeoMapByAreaCode(areaCode);
	}

	@Test
	public void coordSearchGivesTheDistrictOrElseTheNation() {
		assertEquals(map(110101), searcher.findGeoMapByCoord(new Coord(2, 2)));
		// A point outside every smaller map falls back to the nation map 100000.
		assertEquals(map(100000), searcher.findGeoMapByCoord(new Coord(200, 200)));
	}

	@Test
	public void rectSearchGivesTheMapHoldingTheRect() {
		// The expected answer is the city map, not one of its districts or the nation.
		assertEquals(map(110100), searcher.findGeoMapByRect(new MapExtent(2, 2, 18, 8)));
	}

	@Test
	public void coordSearchKeepsTheControlMapAmongTheBestCandidates() {
		// D1 and D3 both hold the point; D1 ranks better, P1 is no candidate of their level
		assertEquals(map(110103), searcher.fineGeoMapByCoord(map(110103).getMapInfo(), new Coord(9, 5)));
		// Using the province as control map does not force the province; the better-ranked
		// district 110101 comes back.
		assertEquals(map(110101), searcher.fineGeoMapByCoord(map(110000).getMapInfo(), new Coord(9, 5)));
	}

	@Test
	public void rectSearchKeepsTheControlMapAmongTheBestCandidates() {
		// Same expectations for a rectangle as for the point above.
		assertEquals(map(110103), searcher.findGeoMapByRect(map(110103).getMapInfo(), new MapExtent(6, 2, 9, 8)));
		assertEquals(map(110101), searcher.findGeoMapByRect(map(110000).getMapInfo(), new MapExtent(6, 2, 9, 8)));
	}

	@Test
	public void countyIsPassedOverWhenItsCityDoesNotMatch() {
		// At (35,35) the expected answer is the province itself, with no city or county returned.
		assertEquals(map(110000), searcher.findGeoMapByCoord(new Coord(35, 35)));
	}

	@Test
	public void mapSetChangeRebuildsTheVisitOrderWithoutRepeats() {
		// A fresh set lets the test add a map between two visits.
		GeoMapSet set = new GeoMapSet();
		set.addGeoMap(map(110101));
		CoordSearchCollector c = new CoordSearchCollector();
		c.visitGeoMapSet(set);
		// Adding bumps the version, so the next visit has to rebuild its order rather than extend
		// the old one.
		set.addGeoMap(map(110000));
		Iterator it = c.visitGeoMapSet(set);
		// In the rebuilt order the province comes first and the district appears just once.
		assertEquals(map(110000), it.next());
		assertEquals(map(110101), it.next());
		assertFalse(it.hasNext());
	}

	@Test
	public void pickBetterPrefersContainedThenNoLayerThenNearerCentre() {
		CoordSearchCollector c = new CoordSearchCollector();
		c.setCoord(new Coord(10, 5));
		// Argument order does not matter: the city beats the province either way at (10,5).
		assertEquals(map(110100), c.pickBetter(map(110000), map(110100)));
		assertEquals(map(110100), c.pickBetter(map(110100), map(110000)));
		// D3 (layer 108) and D5 (layer 107) are centred on the point, yet D1 wins
		assertEquals(map(110101), c.pickBetter(map(110103), map(110101)));
		assertEquals(map(110101), c.pickBetter(map(110101), map(110105)));
		c.setCoord(new Coord(12, 5));
		// Moving the point to (12,5) makes 110102 the expected winner over 110101.
		assertEquals(map(110102), c.pickBetter(map(110101), map(110102)));
		// Comparing a map with itself gives null, meaning neither is better.
		assertNull(c.pickBetter(map(110101), map(110101)));
	}
}
