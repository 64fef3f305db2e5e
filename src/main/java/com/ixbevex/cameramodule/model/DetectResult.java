/*
 * Holds the fields decoded from a detection result string and carries them between Android
 * components as a Parcelable. setResult stores the raw string, splits it on '&', and fills fields
 * according to the version in the first field. For version 2, the layout also depends on the
 * industry in the third field. Any field the chosen layout does not cover keeps its previous
 * value, and a parse failure resets every numeric field to -1 while keeping the raw string.
 * writeToParcel and the Parcel constructor copy the same fields in the same order, and CREATOR
 * lets Android rebuild instances from a Parcel.
 */
package com.ixbevex.cameramodule.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Detect 결과를 담고 있는 클래스
 */
public class DetectResult implements Parcelable {
    /**
     * Raw string as last passed to setResult, kept even when parsing fails; after unparceling it
     * is whatever readString returned.
     */
    private String detectResult = "";

    //순서대로 정렬
    private int version = -1;
    private int country = -1;
    private int industry = -1;
    private long customer = -1;
    private int mainCategory = -1;
    private int subCategory = -1;
    private long product = -1;
    private int bmCode = -1;
    private int isNTF = -1;
    private int isVariable = -1;
    private int isAdmin = -1;
    private int isDigital = -1;
    private long seq = -1;

    public DetectResult() {
    }

    // writeToParcel과 같은 순서로 읽는다
    public DetectResult(Parcel in) {
        this.version = in.readInt();
        this.country = in.readInt();
        this.industry = in.readInt();
        this.customer = in.readLong();
        this.product = in.readLong();
        this.mainCategory = in.readInt();
        this.subCategory = in.readInt();
        this.isNTF = in.readInt();
        this.isVariable = in.readInt();
        this.isAdmin = in.readInt();
        this.isDigital = in.readInt();
        this.seq = in.readLong();
        this.detectResult = in.readString();
    }

    /**
     * Android calls this to rebuild a DetectResult from a Parcel; it delegates to the Parcel
     * constructor, so the read order stays in one place.
     */
    public static final Creator<DetectResult> CREATOR = new Creator<DetectResult>() {
        @Override
        public DetectResult createFromParcel(Parcel in) {
            return new DetectResult(in);
        }

        @Override
        public DetectResult[] newArray(int size) {
            return new DetectResult[size];
        }
    };

    /**
     * Null, empty or '&'-free input is stored but leaves every other field unchanged, so values
     * from an earlier call remain.
     */
    public void setResult(String detectResult) {
        this.detectResult = detectResult;
        if (detectResult != null && detectResult.length() > 0) {
            try {
                if (detectResult.contains("&")) {
                    // String.split drops trailing empty pieces, so a string ending in '&' yields
                    // fewer fields, and a later index throws into the catch block below.
                    String[] fields = detectResult.split("&");
                    version = Integer.parseInt(fields[0]);
                    // For example, "2&410&0&123&456&1&2&0&1&789" gives country 410, industry 0,
                    // customer 123, product 456, main category 1, sub category 2, isVariable 0,
                    // isAdmin 1 and seq 789.
                    if (version == 2) {
                        country = Integer.parseInt(fields[1]);
                        industry = Integer.parseInt(fields[2]);

                        if (industry == 0) {
                            customer = Long.parseLong(fields[3]);
                            product = Long.parseLong(fields[4]);
                            mainCategory = Integer.parseInt(fields[5]);
                            subCategory = Integer.parseInt(fields[6]);
                            isVariable = Integer.parseInt(fields[7]);
                            // With isVariable 0 the layout has ten fields; otherwise isAdmin is
                            // absent and seq moves up to fields[8], giving nine.
                            if (isVariable == 0) {//variable가 아닐때
                                isAdmin = Integer.parseInt(fields[8]);
                                seq = Long.parseLong(fields[9]);
                            } else {//variable 일때
                                seq = Long.parseLong(fields[8]);
                            }
                        } else if (industry == 1) {
                            isVariable = Integer.parseInt(fields[3]);
                            customer = Long.parseLong(fields[4]);
                            mainCategory = Integer.parseInt(fields[5]);
                            subCategory = Integer.parseInt(fields[6]);
                            product = Long.parseLong(fields[7]);
                            isAdmin = Integer.parseInt(fields[8]);
                            seq = Long.parseLong(fields[9]);
                        } else if (industry == 2 || industry == 7) {
                            customer = Long.parseLong(fields[3]);
                            product = Long.parseLong(fields[4]);
                            seq = Long.parseLong(fields[5]);
                        } else if (industry == 3) {
                            product = Long.parseLong(fields[3]);
                            customer = Long.parseLong(fields[4]);
                            seq = Long.parseLong(fields[5]);
                        } else if (industry == 4) {
                            customer = Long.parseLong(fields[3]);
                            mainCategory = Integer.parseInt(fields[4]);
                            subCategory = Integer.parseInt(fields[5]);
                            product = Long.parseLong(fields[6]);
                            isDigital = Integer.parseInt(fields[7]);
                            seq = Long.parseLong(fields[8]);
                        } else if (industry == 5) {
                            customer = Long.parseLong(fields[3]);
                            mainCategory = Integer.parseInt(fields[4]);
                            isNTF = Integer.parseInt(fields[5]);
                            product = Long.parseLong(fields[6]);
                            isVariable = Integer.parseInt(fields[7]);
                            seq = Long.parseLong(fields[8]);
                        } else if (industry == 6) {
                            isVariable = Integer.parseInt(fields[3]);
                            customer = Long.parseLong(fields[4]);
                            mainCategory = Integer.parseInt(fields[5]);
                            product = Long.parseLong(fields[6]);
                            seq = Long.parseLong(fields[7]);
                        } else {//나머지
                            customer = Long.parseLong(fields[3]);
                            product = Long.parseLong(fields[4]);
                            seq = Long.parseLong(fields[5]);
                        }
                    } else if (version == 14) {
                        industry = Integer.parseInt(fields[1]);
                        customer = Long.parseLong(fields[2]);
                        seq = Long.parseLong(fields[3]);
                    } else if (version == 15) {
                        industry = Integer.parseInt(fields[1]);
                        isVariable = Integer.parseInt(fields[2]);
                        customer = Long.parseLong(fields[3]);
                        product = Long.parseLong(fields[4]);
                        seq = Long.parseLong(fields[5]);
                    } else {
                        country = Integer.parseInt(fields[1]);
                        industry = Integer.parseInt(fields[2]);
                        customer = Long.parseLong(fields[3]);
                        product = Long.parseLong(fields[4]);
                        seq = Long.parseLong(fields[5]);
                    }
                }
            } catch (Exception e) {
                version = -1;
                country = -1;
                industry = -1;
                customer = -1;
                product = -1;
                mainCategory = -1;
                subCategory = -1;
                isVariable = -1;
                isAdmin = -1;
                isDigital = -1;
                isNTF = -1;
                bmCode = -1;
                seq = -1;
            }
        }
    }

    public int getVersion() {
        return version;
    }

    public int getCountry() {
        return country;
    }

    public int getIndustry() {
        return industry;
    }

    public long getCustomer() {
        return customer;
    }

    /**
     * Changing customer, isNTF or product here leaves the raw detectResult string untouched, so
     * the two can differ.
     */
    public void setCustomer(long customer) {
        this.customer = customer;
    }

    public int getIsNTF() {
        return isNTF;
    }

    public void setIsNTF(int isNTF) {
        this.isNTF = isNTF;
    }

    public long getProduct() {
        return product;
    }

    public void setProduct(long product) {
        this.product = product;
    }

    public int getMainCategory() {
        return mainCategory;
    }

    public int getSubCategory() {
        return subCategory;
    }

    public int getIsVariable() {
        return isVariable;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public int getIsDigital() {
        return isDigital;
    }

    public long getSeq() {
        return seq;
    }

    public String getDetectResult() {
        return detectResult;
    }

    @Override
    public String toString() {
        return "DetectResult{" +
                "detectResult='" + detectResult + '\'' +
                ", version=" + version +
                ", country=" + country +
                ", industry=" + industry +
                ", customer=" + customer +
                ", mainCategory=" + mainCategory +
                ", subCategory=" + subCategory +
                ", product=" + product +
                ", isVariable=" + isVariable +
                ", isAdmin=" + isAdmin +
                ", isDigital=" + isDigital +
                ", seq=" + seq +
                '}';
    }

    /**
     * Returns 0 because nothing written to the Parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in DetectResult(Parcel); adding or removing
        // one write without the matching read shifts every later value.
        dest.writeInt(version);
        dest.writeInt(country);
        dest.writeInt(industry);
        dest.writeLong(customer);
        dest.writeLong(product);
        dest.writeInt(mainCategory);
        dest.writeInt(subCategory);
        dest.writeInt(isNTF);
        dest.writeInt(isVariable);
        dest.writeInt(isAdmin);
        dest.writeInt(isDigital);
        dest.writeLong(seq);
        dest.writeString(detectResult);
    }

}
