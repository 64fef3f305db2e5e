package com.ixbevex.detectingmodule;

import com.ixbevex.moduleUtil.stnative.STNative;

/**
 * 입력된 단말의 Camera 프레임으로 정보를 반환하는 클래스<br>
 *
 * frame data를 native side로 전달하고,<br>
 * 여기서 결과를 wrapping 해서 전달한다.
 */
public class Detecting {
    static {
        // Loaded when the class initializes, before the first detect call.
        System.loadLibrary("opencv_java4");
    }

    /**
     * Camera 프레임으로 부터 태그 정보를 반환 하는 함수
     *
     * @param imageAddress	[in] 이미지 데이터 주소 값
     * @param mode	[in] 디텍션 모드
     */
    public static String detect(long imageAddress, int mode) {
        // Fewer than two elements in the returned array throws. Element 1, the tag, is returned.
        Object[] result = STNative.getInstance().detectImage(imageAddress, mode);
        return (String) result[1];
    }
}
