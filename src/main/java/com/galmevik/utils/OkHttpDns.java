/*
 * Resolves host names in the background and caches the addresses in memory. resolve() queues at
 * most one lookup per host at a time on a single daemon thread. getIpByHostAsync() returns
 * whatever is already cached and starts a lookup on a miss. init() must run before getInstance()
 * returns anything other than null.
 */
package com.galmevik.utils;

import android.content.Context;
import android.util.Log;

import java.net.InetAddress;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP-DNS：预解析需要加速的域名，解析结果缓存在内存里。解析走系统解析器，不写死任何地址。
 * getIpByHostAsync 不等待：有缓存就返回，没有就在后台解析并返回 null（调用方退回系统解析）。
 */
public class OkHttpDns {

    private static final String TAG = "OkHttpDns";
    private static volatile OkHttpDns instance;

    /**
     * Maps a host name to its address string, and is safe to read from any thread.
     */
    private final Map<String, String> cache = new ConcurrentHashMap<>();
    /**
     * Holds the hosts whose lookup is queued or running, which stops the same host from being
     * queued twice.
     */
    private final Set<String> resolving = ConcurrentHashMap.newKeySet();
    /**
     * A single daemon thread runs one lookup at a time and does not keep the process alive.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, TAG);
        thread.setDaemon(true);
        return thread;
    });

    private OkHttpDns() {
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new OkHttpDns();
        }
    }

    /**
     * 须先调用 init
     */
    public static OkHttpDns getInstance() {
        return instance;
    }

    public void setPreResolveHosts(String... hosts) {
        for (String host : hosts) {
            resolve(host);
        }
    }

    /**
     * The context is ignored; this returns the same instance.
     */
    public OkHttpDns getDnsService(Context context) {
        return this;
    }

    public String getIpByHostAsync(String host) {
        if (host == null || host.isEmpty()) {
            return null;
        }
        String ip = cache.get(host);
        // On the first call for a host this returns null. A later call returns the address once
        // the lookup has finished.
        if (ip == null) {
            resolve(host);
        }
        return ip;
    }

    private void resolve(String host) {
        // add() returns false when the host is already pending, so a repeat request is ignored.
        if (!resolving.add(host)) {
            return;
        }
        executor.execute(() -> {
            try {
                // A failed lookup leaves no cache entry, so the next miss tries again.
                cache.put(host, InetAddress.getByName(host).getHostAddress());
            } catch (Exception e) {
                Log.e(TAG, "解析失败 " + host + ": " + e);
            } finally {
                resolving.remove(host);
            }
        });
    }
}
