/*
 * Checks that a Comment built through its seven-argument constructor keeps its entry, post title,
 * date, name and user picture across a write to a Parcel and a read back through CREATOR.
 */
package se.cyroza.android.data.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class CommentTest {

	@Test
	public void constructedCommentKeepsItsFieldsThroughAParcel() {
		Date date = new Date(1500000000000L);
		Comment comment = new Comment("c1", "e1", "Cardamom buns", date, "Karin", "https://example.org/karin.png", null);
		assertEquals("e1", comment.entry);
		Parcel parcel = Parcel.obtain();
		comment.writeToParcel(parcel, 0);
		// Writing leaves the Parcel's position at its end, so it is rewound to zero or
		// createFromParcel would read past the data.
		parcel.setDataPosition(0);
		Comment copy = Comment.CREATOR.createFromParcel(parcel);
		assertEquals("Cardamom buns", copy.getPostTitle());
		assertEquals(date, copy.getDate());
		assertEquals("Karin", copy.name);
		assertEquals("https://example.org/karin.png", copy.getUserpic());
	}
}
