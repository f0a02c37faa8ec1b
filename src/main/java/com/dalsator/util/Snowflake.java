package com.dalsator.util;

/**
 * 雪花算法 id：41 位毫秒时间差（相对 epoch）+ 10 位机器号 + 12 位序号。
 * 同一毫秒内序号递增，用完等到下一毫秒；时钟回拨时按上次时间继续。
 */
public class Snowflake {
    private static final long WORKER_BITS = 10L;
    private static final long SEQUENCE_BITS = 12L;
    private static final long MAX_WORKER = ~(-1L << WORKER_BITS);
    private static final long SEQUENCE_MASK = ~(-1L << SEQUENCE_BITS);
    /** 所有实例共用时间和序号，多处各自 new 也不会出重复 id */
    private static long lastTimestamp = -1L;
    private static long sequence = 0L;

    private final long workerId;
    private final long epoch;

    public Snowflake(long workerId, long epoch) {
        if (workerId < 0 || workerId > MAX_WORKER) {
            throw new IllegalArgumentException("workerId 超出范围 0-" + MAX_WORKER);
        }
        this.workerId = workerId;
        this.epoch = epoch;
    }

    public long nextId() {
        synchronized (Snowflake.class) {
            long now = Math.max(System.currentTimeMillis(), lastTimestamp);
            if (now == lastTimestamp) {
                sequence = (sequence + 1) & SEQUENCE_MASK;
                if (sequence == 0) {
                    // 本毫秒的序号用完，等下一毫秒
                    while ((now = System.currentTimeMillis()) <= lastTimestamp) {
                        Thread.yield();
                    }
                }
            } else {
                sequence = 0L;
            }
            lastTimestamp = now;
            return ((now - epoch) << (WORKER_BITS + SEQUENCE_BITS)) | (workerId << SEQUENCE_BITS) | sequence;
        }
    }
}
