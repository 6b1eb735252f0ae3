package io.device.neun;

public final class TextConcat {
    public static String concat(String text, Path2 path2) {
        return new StringBuilder(text).append(path2).toString();
    }
}
