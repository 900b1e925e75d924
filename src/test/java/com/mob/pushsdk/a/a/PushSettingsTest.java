/*
 * Builds a from maps made by map() and checks its fields, joined with commas, against expected
 * text.
 */
package com.mob.pushsdk.a.a;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PushSettingsTest {
    /**
     * HashMap, unlike Map.of, takes the null values the second test needs.
     */
    private static HashMap<String, Object> map(Object... kv) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    private static String fence(a.a_2 f) {
        return f.a + "," + f.b_3 + "," + f.h + "," + f.i + "," + f.c + "," + f.d + "," + f.e + "," + f.f + "," + f.g + "," + f.j;
    }

    @Test
    public void fullMapWithTwoFencesParsesIntegersIntoLongs() {
        Map<String, Object> repeating = map("d", "f1", "ne", "Home", "lot", 120.5, "lat", 30.25, "rds", 100,
                "est", 2, "rpt", 1, "rptc", 3, "et", 1700000000, "cb", 1);
        Map<String, Object> once = map("d", "f2", "lot", 1.0, "lat", 2.0, "est", 1, "rpt", 0, "rptc", 9);
        a s = new a(map("lsp", 1, "lsc", 2, "mntR", 30, "clcR", 5, "clcD", 7, "cf", List.of(repeating, once)));
        // Expects mntR 30 and clcR 5 as 1800000 and 300000, each 60000 times its input, and lsp 1
        // as true.
        assertEquals("true,false,1800000,300000,7", s.a + "," + s.b_3 + "," + s.c + "," + s.d_361 + "," + s.e);
        assertEquals("f1,Home,120.5,30.25,100,2,true,3,1700000000,true", fence(s.f.get(0)));
        // Expects rptc 9 to read as 0 beside rpt 0, and the absent ne and rds to read as null and
        // 0.
        assertEquals("f2,null,1.0,2.0,0,1,false,0,0,false", fence(s.f.get(1)));
    }

    @Test
    public void emptyOrNullValuedMapKeepsDefaults() {
        assertEquals(0L, new a(new HashMap<>()).c);
        a s = new a(map("lsp", null, "mntR", null, "clcR", null, "clcD", null, "cf", null));
        // Absent keys leave c at 0, while keys present with null values are expected to give c
        // 900000.
        assertEquals("false,900000,0,0,null", s.a + "," + s.c + "," + s.d_361 + "," + s.e + "," + s.f);
    }

    @Test
    public void fenceMissingLotKeepsLaterFieldsAtDefaults() {
        a s = new a(map("cf", List.of(map("d", "x", "lat", 2.0, "rds", 5, "est", 1, "cb", 1), map("d", "y", "lot", 1.0, "lat", 2.0, "est", 4))));
        // Expects every field after the missing lot to stay unset, even lat 2.0 and rds 5, with c
        // null although an absent rds gave 0 above.
        assertEquals("x,null,0.0,0.0,null,0,false,0,0,false", fence(s.f.get(0)));
        assertEquals(4, s.f.get(1).d);
    }
}
