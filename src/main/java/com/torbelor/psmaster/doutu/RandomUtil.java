package com.torbelor.psmaster.doutu;

import java.util.Random;

public class RandomUtil {
    /**
     * 
     * @param lower minimum value (inclusive)
     * @param higher max value (inclusive)
     * @return a random value between lower and higher
     */
    public static int randomInt(int lower, int higher) {
    	Random rand = new Random();

    	// Both ends are inclusive: 3 and 5 give nextInt(3) + 3. Higher must be at least lower, or
    	// nextInt throws.
    	return rand.nextInt(higher - lower + 1) + lower;
    }
}
