/*
 * Checks that ImageLinks builds matching thumbnail and medium lists of 50 URLs under serverUrl
 * with ids counting down: index 0 ends in 50.jpg and index 49 in 1.jpg.
 */
package com.DrataVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ImageLinksTest {

    @Test
    public void pairsThumbnailAndMediumCountingDown() {
        ImageLinks links = new ImageLinks();
        assertEquals(50, links.thumbnail.size());
        assertEquals(50, links.medium.size());
        assertEquals(links.serverUrl + "color/thumbnail/50.jpg", links.thumbnail.get(0));
        assertEquals(links.serverUrl + "color/medium/50.jpg", links.medium.get(0));
        assertTrue(links.thumbnail.get(49).endsWith("color/thumbnail/1.jpg"));
        assertTrue(links.medium.get(49).endsWith("color/medium/1.jpg"));
    }
}
