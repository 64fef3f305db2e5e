/*
 * Declares the Java side of functions implemented in the native STNDK library, which the static
 * block loads when the class is initialized. Detecting and Embedding reach them through the object
 * returned by getInstance.
 */
package com.ixbevex.moduleUtil.stnative;

/**
 * Detecting, Embedding 모듈과 연결해주는 클래스 <br>
 * singleton pattern으로 구현되었다.
 */
public class STNative {

    static public STNative instance;

    static {
        System.loadLibrary("STNDK");
    }

    /**
     * Creates the object on the first call and returns the stored one afterwards.
     */
    public static STNative getInstance() {

        if (instance == null)
            instance = new STNative();
        return instance;
    }

    public native Object[] detectImage(long imgAddress, int mode);		//Detecting 함수와 연결

    public native long embed(long imgAddress, int [] info, long mask_addr,
                             int width, int height, String tagsubtitle, String folderpath, float opacity);	//Embedding 함수와 연결

    public native String weverse(long imgAddress, int mode);
    public native String kumon(long imgAddress, int mode);
    public native String nemoz(long imgAddress, int mode);

    public native Object[] imshow(long imgAddress, int type, int channel);

    public native Object[] imshowAll(long imgAddress, int type, int channel);

    public native String detect(long imgAddress, int mode);
}
