/*
 * Builds the string parameter map for a team scan request from one detection result and a device
 * id, filling every entry once in the constructor. Each numeric field uses -1 to mean "no value",
 * and that becomes an empty string rather than a missing key, so all fourteen keys are always
 * present.
 */
package com.ixbevex.cameramodule;

import com.ixbevex.cameramodule.model.DetectResult;

import java.util.HashMap;

public class DetectParamMap extends HashMap<String, String> {
    public final STCameraView stCameraView;
    public final DetectResult detectResult;
    public final String deviceId;

    public DetectParamMap(STCameraView stCameraView, DetectResult detectResult, String deviceId) {
        super();
        this.stCameraView = stCameraView;
        this.detectResult = detectResult;
        this.deviceId = deviceId;

        // For example, a version of 3 becomes "3" and a version of -1 becomes "".
        put("versionKey", detectResult.getVersion() == -1 ? "" : String.valueOf(detectResult.getVersion()));
        put("countryKey", detectResult.getCountry() == -1 ? "" : String.valueOf(detectResult.getCountry()));
        put("industryKey", detectResult.getIndustry() == -1 ? "" : String.valueOf(detectResult.getIndustry()));
        // From here on the key names do not follow the getters: teamKey comes from getCustomer,
        // projectKey from getProduct and productKey from getSeq, so keep these pairs when editing.
        put("teamKey", detectResult.getCustomer() == -1 ? "" : String.valueOf(detectResult.getCustomer()));
        put("mainCategoryKey", detectResult.getMainCategory() == -1 ? "" : String.valueOf(detectResult.getMainCategory()));
        put("subCategoryKey", detectResult.getSubCategory() == -1 ? "" : String.valueOf(detectResult.getSubCategory()));

        put("projectKey", detectResult.getProduct() == -1 ? "" : String.valueOf(detectResult.getProduct()));
        put("productKey", detectResult.getSeq() == -1 ? "" : String.valueOf(detectResult.getSeq()));

        // The flags have three states: -1 gives "", exactly 1 gives "true", and any other value,
        // such as 0 or 2, gives "false".
        put("isNFT", detectResult.getIsNTF() == -1 ? "" : (detectResult.getIsNTF() == 1 ? "true" : "false"));
        put("isVariable", detectResult.getIsVariable() == -1 ? "" : (detectResult.getIsVariable() == 1 ? "true" : "false"));
        put("isAdminOnly", detectResult.getIsAdmin() == -1 ? "" : (detectResult.getIsAdmin() == 1 ? "true" : "false"));
        put("isDigital", detectResult.getIsDigital() == -1 ? "" : (detectResult.getIsDigital() == 1 ? "true" : "false"));

        put("deviceId", deviceId);
        // deviceInfo is always sent as an empty string.
        put("deviceInfo", "");
    }
}
