/*
 * Checks how ItemPositionParser chooses a position for a frame from ranges given as start and end.
 * Two ranges, 0–2 and 2–4, are parsed from JSON. Frames 0–3 must resolve and frame 4 must throw.
 */
package com.torbelor.model.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.model.TemplateItem;

import org.junit.Test;

public class ItemPositionParserTest {

    @Test
    public void eachFrameTakesTheRangeThatStartsAtOrCoversIt() throws Exception {
        TemplateItem item = ApiService.createGson().fromJson("{\"type\":3,\"positions\":["
                + "{\"x\":120,\"y\":90,\"w\":90,\"h\":90,\"angle\":0,\"start\":0,\"end\":2},"
                + "{\"x\":130,\"y\":100,\"w\":90,\"h\":90,\"angle\":10,\"start\":2,\"end\":4}]}", TemplateItem.class);
        ItemPositionParser parser = new ItemPositionParser();

        assertEquals(120f, parser.findPosition(item, 0).getX(), 0f);
        assertEquals(120f, parser.findPosition(item, 1).getX(), 0f);
        // Frame 2 is the end of the first range and the start of the second; angle 10 shows that
        // the range starting there wins.
        assertEquals(10f, parser.findPosition(item, 2).getAngle(), 0f);
        assertEquals(130f, parser.findPosition(item, 3).getX(), 0f);
        try {
            // Frame 4 is only the end of the last range, which does not cover it, so
            // PositionNotFoundException is expected.
            parser.findPosition(item, 4);
            fail("frame 4 is past the last range");
        } catch (ItemPositionParser.PositionNotFoundException expected) {
        }
    }
}
