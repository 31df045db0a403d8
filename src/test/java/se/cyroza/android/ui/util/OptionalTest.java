/*
 * Checks the app's own Optional: orElse, filter and map on present and empty values, including a
 * map whose function returns null, which gives an empty result.
 */
package se.cyroza.android.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class OptionalTest {

	@Test
	public void orElseFilterAndMapWorkOnEmptyAndPresentValues() {
		assertEquals("a", Optional.of("a").orElse(null));
		assertNull(Optional.<String>empty().orElse(null));
		assertEquals("a", Optional.of("a").filter(s -> true).get());
		assertFalse(Optional.of("a").filter(s -> false).isPresent());
		assertFalse(Optional.<String>empty().filter(s -> true).isPresent());
		assertEquals(Integer.valueOf(1), Optional.of("a").map(String::length).get());
		assertFalse(Optional.of("a").map(s -> null).isPresent());
		assertFalse(Optional.<String>empty().map(String::length).isPresent());
	}
}
