/*
 * Checks how DetectResult.setResult splits an ampersand-separated tag into twelve numeric fields,
 * with -1 for any field a layout does not carry. It also checks that the raw string is kept and
 * that a result survives a Parcel round trip. fields() fixes the order of the compared arrays, and
 * parse() builds a fresh result for each tag.
 */
package com.ixbevex.cameramodule.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetectResultTest {

    /** version, country, industry, customer, product, mainCategory, subCategory, isNTF, isVariable, isAdmin, isDigital, seq */
    static long[] fields(DetectResult r) {
        return new long[]{r.getVersion(), r.getCountry(), r.getIndustry(), r.getCustomer(), r.getProduct(),
                r.getMainCategory(), r.getSubCategory(), r.getIsNTF(), r.getIsVariable(), r.getIsAdmin(),
                r.getIsDigital(), r.getSeq()};
    }

    static long[] parse(String tag) {
        DetectResult result = new DetectResult();
        result.setResult(tag);
        return fields(result);
    }

    @Test
    public void version2LayoutsFollowTheIndustry() {
        assertArrayEquals(new long[]{2, 82, 0, 1001, 55, 3, 4, -1, 0, 1, -1, 9}, parse("2&82&0&1001&55&3&4&0&1&9"));
        // Industry 0 with one value fewer drops isAdmin and reads the eighth value as isVariable,
        // so the number of values also selects the layout.
        assertArrayEquals(new long[]{2, 82, 0, 1001, 55, 3, 4, -1, 1, -1, -1, 9}, parse("2&82&0&1001&55&3&4&1&9"));
        assertArrayEquals(new long[]{2, 82, 1, 1001, 55, 3, 4, -1, 1, 0, -1, 9}, parse("2&82&1&1&1001&3&4&55&0&9"));
        assertArrayEquals(new long[]{2, 82, 2, 1001, 55, -1, -1, -1, -1, -1, -1, 7}, parse("2&82&2&1001&55&7"));
        assertArrayEquals(new long[]{2, 82, 7, 1001, 55, -1, -1, -1, -1, -1, -1, 7}, parse("2&82&7&1001&55&7"));
        assertArrayEquals(new long[]{2, 82, 3, 1001, 55, -1, -1, -1, -1, -1, -1, 7}, parse("2&82&3&55&1001&7"));
        assertArrayEquals(new long[]{2, 82, 4, 1001, 55, 3, 4, -1, -1, -1, 1, 9}, parse("2&82&4&1001&3&4&55&1&9"));
        assertArrayEquals(new long[]{2, 82, 5, 1001, 55, 3, -1, 1, 0, -1, -1, 9}, parse("2&82&5&1001&3&1&55&0&9"));
        assertArrayEquals(new long[]{2, 82, 6, 1001, 55, 3, -1, -1, 1, -1, -1, 9}, parse("2&82&6&1&1001&3&55&9"));
        assertArrayEquals(new long[]{2, 82, 9, 1001, 55, -1, -1, -1, -1, -1, -1, 7}, parse("2&82&9&1001&55&7"));
    }

    @Test
    public void otherVersionsHaveTheirOwnLayouts() {
        // Version 14 carries no country and no product: 14&2&1001&7 gives industry 2, customer
        // 1001 and seq 7.
        assertArrayEquals(new long[]{14, -1, 2, 1001, -1, -1, -1, -1, -1, -1, -1, 7}, parse("14&2&1001&7"));
        assertArrayEquals(new long[]{15, -1, 2, 1001, 55, -1, -1, -1, 1, -1, -1, 7}, parse("15&2&1&1001&55&7"));
        // Version 3 reads the first six values like version 2 industry 2; the extra trailing 99
        // does not appear in any field.
        assertArrayEquals(new long[]{3, 82, 2, 1001, 55, -1, -1, -1, -1, -1, -1, 7}, parse("3&82&2&1001&55&7&99"));
    }

    @Test
    public void badInputResetsEveryFieldAndKeepsTheRawString() {
        DetectResult result = new DetectResult();
        result.setResult("2&82&2&1001&55&7");
        // Too few values resets all twelve fields to -1, including those set by the previous tag,
        // while getDetectResult returns the new raw string.
        result.setResult("2&82&2&1001");
        assertArrayEquals(new long[]{-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1}, fields(result));
        assertEquals("2&82&2&1001", result.getDetectResult());

        // A value that is not a number also resets the fields.
        result.setResult("2&82&2&10x1&55&7");
        assertEquals(-1, result.getVersion());
        assertEquals(-1, result.getCustomer());
    }

    @Test
    public void aStringWithoutSeparatorsLeavesTheFields() {
        DetectResult result = new DetectResult();
        result.setResult("2&82&2&1001&55&7");
        // A string without any & leaves the previous fields untouched but still replaces the raw
        // string.
        result.setResult("12345");
        assertEquals(2, result.getVersion());
        assertEquals(1001, result.getCustomer());
        assertEquals("12345", result.getDetectResult());
    }

    @Test
    public void travelsInAParcel() {
        DetectResult result = new DetectResult();
        result.setResult("2&82&4&1001&3&4&55&1&9");
        Parcel parcel = Parcel.obtain();
        result.writeToParcel(parcel, 0);
        // The parcel must be rewound to position 0 before reading; otherwise createFromParcel
        // would start reading after the written data.
        parcel.setDataPosition(0);
        DetectResult copy = DetectResult.CREATOR.createFromParcel(parcel);
        assertArrayEquals(fields(result), fields(copy));
        assertEquals("2&82&4&1001&3&4&55&1&9", copy.getDetectResult());
    }
}
