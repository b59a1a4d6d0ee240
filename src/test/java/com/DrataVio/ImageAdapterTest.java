/*
 * Checks two ImageAdapter behaviours in Robolectric's application context: a null imageLinks gives
 * a count of zero, and getView hands back a supplied convertView.
 */
package com.DrataVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageAdapterTest {
    private final ImageAdapter adapter = new ImageAdapter(RuntimeEnvironment.getApplication());

    @Test
    public void countsNothingWithoutLinks() {
        // JUnit builds a new test instance, and so a new adapter, for each test, so clearing this
        // field can't leak into the other test.
        adapter.imageLinks = null;
        assertEquals(0, adapter.getCount());
    }

    @Test
    public void getViewReusesConvertView() {
        ImageView recycled = new ImageView(RuntimeEnvironment.getApplication());
        assertSame(recycled, adapter.getView(1, recycled, null));
    }
}
