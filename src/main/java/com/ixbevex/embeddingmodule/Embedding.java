package com.ixbevex.embeddingmodule;

import com.ixbevex.moduleUtil.stnative.STNative;

/**
 * 입력된 Master Poster에 태그를 생성하여 임베딩 해주는 클래스<br>
 *
 */
public class Embedding {
    static {
        // Loaded when the class initializes, before the first embed call.
        System.loadLibrary("opencv_java4");
    }

    /**
     * 입력된 Master Poster에 태그를 생성하여 임베딩 해주는 함수
     */
    public static long embed(long imageAddress, int [] info, long mask_addr,
                             int width, int height, String tagsubtitle, String folderpath, float opacity) {

        // Passes every argument to the native embed unchanged and returns its long result as is.
        return STNative.getInstance().embed(imageAddress, info, mask_addr, width, height, tagsubtitle, folderpath, opacity);
    }
}
