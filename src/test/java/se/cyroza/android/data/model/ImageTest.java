/*
 * Checks that two Image objects with equal url fields count as one key in a HashSet.
 */
package se.cyroza.android.data.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;

public class ImageTest {

	@Test
	public void imagesWithOneUrlAreOneKey() {
		Image a = new Image(), b = new Image();
		a.url = "https://example.org/p.jpg";
		b.url = "https://example.org/p.jpg";
		// A size of one needs equals to hold and hashCode to match for a and b.
		assertEquals(1, new HashSet<>(Arrays.asList(a, b)).size());
	}
}
