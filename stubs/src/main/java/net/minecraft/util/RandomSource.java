// Stand-in for Minecraft's RandomSource: a seedable source of random numbers, backed by java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    int m_188503_(int bound); // nextInt

    float m_188501_(); // nextFloat

    double m_188500_(); // nextDouble

    int nextInt();

    boolean nextBoolean();

    long nextLong();

    void setSeed(long seed);

    static RandomSource create() {
        return new Simple(new Random());
    }

    static RandomSource create(long seed) {
        return new Simple(new Random(seed));
    }

    final class Simple implements RandomSource {
        private final Random random;

        Simple(Random random) {
            this.random = random;
        }

        @Override
        public int m_188503_(int bound) {
            return random.nextInt(bound);
        }

        @Override
        public float m_188501_() {
            return random.nextFloat();
        }

        @Override
        public double m_188500_() {
            return random.nextDouble();
        }

        @Override
        public int nextInt() {
            return random.nextInt();
        }

        @Override
        public boolean nextBoolean() {
            return random.nextBoolean();
        }

        @Override
        public long nextLong() {
            return random.nextLong();
        }

        @Override
        public void setSeed(long seed) {
            random.setSeed(seed);
        }
    }
}
