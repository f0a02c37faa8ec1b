/*
 * Generates unique, time-ordered 64-bit ids. A class-wide lock and static timestamp and sequence
 * values are shared by every instance in the process, while each instance adds its own worker id
 * and epoch.
 */
package com.galmevik.utils;

/**
 * 雪花算法生成 64 位 id：41 位毫秒时间（相对 epoch）+ 10 位机器号 + 12 位同一毫秒内的序号。
 */
public class Snowflake {

    private static final long WORKER_ID_BITS = 10L;
    private static final long SEQUENCE_BITS = 12L;
    /**
     * Both values are all ones: 1023 is the largest worker id and 4095 the largest sequence.
     */
    private static final long MAX_WORKER_ID = ~(-1L << WORKER_ID_BITS);
    private static final long SEQUENCE_MASK = ~(-1L << SEQUENCE_BITS);

    // 各实例共用，同一进程里新建的生成器也不会在同一毫秒给出相同的 id
    private static long lastTimestamp = -1L;
    private static long sequence = 0L;

    private final long workerId;
    private final long epoch;

    public Snowflake(long workerId, long epoch) {
        if (workerId < 0 || workerId > MAX_WORKER_ID) {
            throw new IllegalArgumentException("workerId 超出范围: " + workerId);
        }
        this.workerId = workerId;
        this.epoch = epoch;
    }

    public long nextId() {
        synchronized (Snowflake.class) {
            long timestamp = System.currentTimeMillis();
            if (timestamp < lastTimestamp) {
                // 时钟回拨：沿用上一次的时间
                timestamp = lastTimestamp;
            }
            if (timestamp == lastTimestamp) {
                // The mask wraps the 4096th id in one millisecond back to 0, which triggers the
                // wait below.
                sequence = (sequence + 1) & SEQUENCE_MASK;
                if (sequence == 0) {
                    // 本毫秒的序号用完，等到下一毫秒
                    while (timestamp <= lastTimestamp) {
                        timestamp = System.currentTimeMillis();
                    }
                }
            } else {
                // A new millisecond restarts the sequence at 0.
                sequence = 0L;
            }
            lastTimestamp = timestamp;
            // The millisecond offset is shifted left by 22. For example, an offset of 5, worker 3
            // and sequence 7 give (5<<22)|(3<<12)|7 = 20983815.
            return ((timestamp - epoch) << (WORKER_ID_BITS + SEQUENCE_BITS))
                    | (workerId << SEQUENCE_BITS)
                    | sequence;
        }
    }
}
