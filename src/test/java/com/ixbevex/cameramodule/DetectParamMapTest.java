/*
 * Checks the parameter map that DetectParamMap builds from a detected tag whose fields are
 * separated by "&", using a fixed device id.
 */
package com.ixbevex.cameramodule;

import static org.junit.Assert.assertEquals;

import com.ixbevex.cameramodule.model.DetectResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetectParamMapTest {

    /**
     * Wraps the tag in a DetectResult and builds the map with a null first argument and "device-1"
     * as the device id.
     */
    static DetectParamMap map(String tag) {
        DetectResult result = new DetectResult();
        result.setResult(tag);
        return new DetectParamMap(null, result, "device-1");
    }

    @Test
    public void productAndSeqGoUnderCrossedKeys() {
        // Ten fields: the fifth, "55", is expected under projectKey and the tenth, "9", under
        // productKey, with the sixth and seventh under the two category keys.
        DetectParamMap map = map("2&82&0&1001&55&3&4&0&1&9");
        assertEquals("2", map.get("versionKey"));
        assertEquals("82", map.get("countryKey"));
        assertEquals("0", map.get("industryKey"));
        assertEquals("1001", map.get("teamKey"));
        assertEquals("3", map.get("mainCategoryKey"));
        assertEquals("4", map.get("subCategoryKey"));
        assertEquals("55", map.get("projectKey"));
        assertEquals("9", map.get("productKey"));
        assertEquals("device-1", map.get("deviceId"));
        assertEquals("", map.get("deviceInfo"));
    }

    @Test
    public void flagsHaveThreeStatesAndAbsentFieldsAreEmpty() {
        DetectParamMap map = map("2&82&0&1001&55&3&4&0&1&9");
        assertEquals("false", map.get("isVariable"));
        assertEquals("true", map.get("isAdminOnly"));
        assertEquals("", map.get("isNFT"));
        assertEquals("", map.get("isDigital"));

        // A nine-field tag gives other flag values and leaves subCategoryKey empty.
        map = map("2&82&5&1001&3&0&55&1&9");
        assertEquals("false", map.get("isNFT"));
        assertEquals("true", map.get("isVariable"));
        assertEquals("", map.get("subCategoryKey"));
    }
}
