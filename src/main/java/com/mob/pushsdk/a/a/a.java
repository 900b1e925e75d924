/*
 * Parses a configuration map into typed fields: two flags, two minute values converted to
 * milliseconds, a raw clcD value and a list of geofence entries. The constructor reads each key
 * through ResHelper.forceCast, mostly with a default, and builds nested a_2 objects from the cf
 * list. Any exception is logged, and fields not yet assigned keep their Java defaults.
 */
package com.mob.pushsdk.a.a;

import com.mob.pushsdk.k.d;
import com.mob.pushsdk.k.j;
import com.mob.tools.utils.ResHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class a {

    public boolean a;    // lsp
    public boolean b_3;  // lsc
    public long c;   // mntR，分钟换算为毫秒
    public List<a_2> f; // cf 地理围栏

    /** clcR，分钟换算为毫秒 */
    public long d_361;

    public long e; // clcD

    public a(HashMap<String, Object> values) {
        try {
            // An empty or null map, as judged by d.a, returns early, so every field keeps its
            // default of false, 0 or null.
            if (d.a(values)) {
                return;
            }
            a = ResHelper.forceCast(values.get("lsp"), 0) == 1;
            b_3 = ResHelper.forceCast(values.get("lsc"), 0) == 1;
            // Defaults to 15 minutes, so a missing mntR gives 15 * 60 * 1000 = 900000 ms.
            c = ResHelper.forceCast(values.get("mntR"), 15) * 60 * 1000L;
            d_361 = ResHelper.forceCast(values.get("clcR"), 0) * 60 * 1000L;
            // Unlike mntR and clcR, clcD is stored as read, with no unit conversion.
            e = ResHelper.forceCast(values.get("clcD"), 0L);
            List<Map<String, Object>> fs = ResHelper.forceCast(values.get("cf"));
            // f stays null, not an empty list, when cf is missing or empty.
            if (!d.a(fs)) {
                List<a_2> geoFences = new ArrayList<a_2>();
                for (Map<String, Object> map : fs) {
                    a_2 geoFence = new a_2(map);
                    // Entries for which j.b returns false are dropped.
                    if (j.b(geoFence)) {
                        geoFences.add(geoFence);
                    }
                }
                f = geoFences;
            }
        }catch (Throwable t) {
            com.mob.pushsdk.g.d.b.a().a(t);
        }
    }

    /**
     * One geofence entry; the constructor reads its fields by key and logs any failure, keeping
     * the fields already set.
     */
    public static class a_2{
        public String a;   //d
        public String b_3; //ne
        public double h; //lot 经度
        public double i; //lat 纬度
        public Long c; //rds 半径
        public int d;  //est
        public boolean e;  //rpt
        public int f; //rptc
        public long g; //et
        public boolean j; //cb

        public a_2(Map<String, Object> values) {
            f = 0;
            try {
                // String.valueOf turns a missing key into the text "null", not a null reference.
                a = String.valueOf(values.get("d"));
                b_3 = String.valueOf(values.get("ne"));
                h = ResHelper.forceCast(values.get("lot"));
                i = ResHelper.forceCast(values.get("lat"));
                c = ResHelper.forceCast(values.get("rds"), 0L);
                d = ResHelper.forceCast(values.get("est"));
                e = ResHelper.forceCast(values.get("rpt"), 0) == 1;
                // rptc is read only when rpt equals 1; otherwise f keeps the 0 set above.
                if(this.e) {
                    f = ResHelper.forceCast(values.get("rptc"), 0);
                }
                g = ResHelper.forceCast(values.get("et"), 0L);
                j = ResHelper.forceCast(values.get("cb"), 0) == 1;
            } catch (Throwable t) {
                com.mob.pushsdk.g.d.b.a().a(t);
            }
        }
    }

}
