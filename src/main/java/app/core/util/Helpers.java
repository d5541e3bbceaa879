package app.core.util;

import java.util.Random;

public class Helpers {
    public static final Random random = new Random();

    public static int randomInt(int bound) {
        return random.nextInt(bound);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
