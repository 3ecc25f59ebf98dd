package com.didichuxing.tracklib.common;

import com.didichuxing.tracklib.util.CollectionUtil;
import com.didichuxing.tracklib.util.TrackLog;
import com.didichuxing.tracklib.model.TrackRecord;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 缓存集合类
 * <p>
 * 主要功能：
 * 1. 提供数据缓存和管理
 * 2. 支持时间范围查询和数据过滤
 * 3. 清理过期数据
 * 4. 防止重复数据存储
 * 5. 线程安全的队列
 */
public class CacheCollection<T extends TrackRecord> {

    /**
     * 日志标签
     */
    private static final String TAG = "CacheCollection";
    /**
     * 队列
     */
    private Queue<T> queue;
    /**
     * 最大保留时间（毫秒）
     */
    private long maxAge;
    // ==================== 配置参数 ====================
    /**
     * 最小添加间隔（毫秒）
     */
    private long minInterval = 0L;
    /**
     * 是否允许重复数据
     */
    private boolean allowDuplicate = true;
    // ==================== 状态管理 ====================
    /**
     * 最新数据
     */
    private T latest;

    /**
     * 构造函数
     *
     * @param maxAge         最大保留时间（毫秒）
     * @param allowDuplicate 是否允许重复数据
     */
    public CacheCollection(long maxAge, boolean allowDuplicate) {
        // A concurrent queue lets adds, reads and drains run on different threads; latest and the
        // config fields are not synchronized with it.
        this.queue = new ConcurrentLinkedQueue<>();
        this.maxAge = maxAge;
        this.allowDuplicate = allowDuplicate;
    }

    /**
     * 构造函数（默认允许重复）
     *
     * @param maxAge 最大保留时间（毫秒）
     */
    public CacheCollection(long maxAge) {
        this(maxAge, true);
    }

    // ==================== 核心功能：数据管理 ====================

    /**
     * 添加数据到缓存
     *
     * @param record 要添加的数据记录
     *               <p>
     *               功能：
     *               1. 验证数据有效性
     *               2. 检查最小间隔限制
     *               3. 检查重复数据
     *               4. 添加到队列
     *               5. 清理过期数据
     *               6. 更新最新数据引用
     */
    public void add(T record) {
        if (record == null) {
            return;
        }
        // Interval is checked before duplicates; a rejected record does not update latest, so the
        // next record is compared with the last accepted one.
        if (passesMinInterval(record) && isAcceptable(record)) {
            queue.add(record);
            // Expiry is only pruned on a successful add, so an idle cache keeps old records until
            // cleared or drained.
            CollectionUtil.removeExpired(queue, maxAge);
            latest = record;
        }
    }

    /**
     * 检查是否可接受（防重复）
     *
     * @param record 要检查的数据记录
     * @return 是否可接受
     */
    private boolean isAcceptable(T record) {
        // Duplicates are judged only by an equal timestamp with the latest record, not by content.
        return allowDuplicate || latest == null || record.getTimeStamp() != latest.getTimeStamp();
    }

    /**
     * 检查最小间隔限制
     *
     * @param record 要检查的数据记录
     * @return 是否通过最小间隔检查
     */
    private boolean passesMinInterval(T record) {
        if (minInterval <= 0 || latest == null) {
            return true;
        }
        long diff = record.getTimeStamp() - latest.getTimeStamp();
        // Records with an equal or earlier timestamp always pass, so out-of-order data is never
        // throttled. E.g. minInterval 1000, latest at 5000: 5500 is rejected, 6000 or 4000 is
        // accepted.
        return diff <= 0 || diff >= minInterval;
    }

    // ==================== 核心功能：数据查询 ====================

    /**
     * 获取指定时间范围内的数据
     *
     * @param startMs 开始时间戳（毫秒）
     * @param endMs   结束时间戳（毫秒）
     * @return 时间范围内的数据列表
     * <p>
     * 功能：
     * 1. 参数有效性检查
     * 2. 时间范围过滤
     * 3. 创建结果列表
     */
    public List<T> getBetween(long startMs, long endMs) {
        TrackLog.d("[" + TAG + "] startMillis: " + startMs + " endMillis: " + endMs + " size: " + queue.size());
        List<T> results = new LinkedList<>();
        // Non-positive bounds or an empty or reversed range give an empty list.
        if (startMs <= 0 || endMs <= 0 || endMs <= startMs) {
            return results;
        }
        for (T record : queue) {
            // The range is half-open: startMs is included and endMs is excluded.
            if (record.getTimeStamp() >= startMs && record.getTimeStamp() < endMs) {
                results.add(record);
            }
        }
        return results;
    }

    /**
     * 获取最后 n 条记录
     *
     * @param n 要获取的记录数量
     * @return 最后 n 条记录
     * <p>
     * 功能：
     * 1. 创建结果列表
     * 2. 计算起始索引
     * 3. 提取最后 n 条记录
     */
    public List<T> getLast(int n) {
        // A negative n throws from the ArrayList constructor.
        List<T> results = new ArrayList<>(n);
        // E.g. size 10, n 3 gives start 7, so records 8 to 10 in insertion order are returned; n
        // above size returns all.
        int start = queue.size() - n;
        if (start < 0) {
            start = 0;
        }
        int i = 0;
        for (T record : queue) {
            i++;
            if (i > start) {
                results.add(record);
            }
        }
        return results;
    }

    // ==================== 数据管理功能 ====================

    /**
     * 清空缓存
     */
    public void clear() {
        // latest is kept after clearing, so the duplicate and interval checks still compare
        // against it.
        queue.clear();
    }

    /**
     * 获取缓存快照
     *
     * @return 缓存中所有数据的副本
     * <p>
     * 注意：返回的是副本，不会影响原始数据
     */
    public List<T> snapshot() {
        return new ArrayList<>(queue);
    }

    /**
     * 排空所有数据
     *
     * @return 排空前的所有数据
     * <p>
     * 注意：执行后缓存将变为空
     */
    public List<T> drainAll() {
        // Polls until empty; records added during the drain may also be taken.
        List<T> all = new LinkedList<>();
        while (true) {
            T t = queue.poll();
            if (t == null) {
                break;
            }
            all.add(t);
        }
        return all;
    }

    // ==================== 状态查询功能 ====================

    /**
     * 检查缓存是否为空
     *
     * @return 缓存是否为空
     */
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    /**
     * 获取缓存大小
     *
     * @return 缓存中数据的数量
     */
    public int size() {
        return queue.size();
    }

    /**
     * 查看队列头部数据（不移除）
     *
     * @return 队列头部的数据，如果为空则返回 null
     */
    public T peek() {
        return queue.peek();
    }

    /**
     * 检查缓存是否过期
     *
     * @param maxAgeMs 最大年龄（毫秒）
     * @return 缓存是否过期
     * <p>
     * 功能：
     * 1. 获取队列头部数据
     * 2. 计算数据年龄
     * 3. 比较是否超过最大年龄
     */
    public boolean isExpired(long maxAgeMs) {
        T p = peek();
        if (p == null) {
            return false;
        }
        // The age is measured from the head record, which is the oldest by insertion but not
        // always by timestamp.
        long ageMs = System.currentTimeMillis() - p.getTimeStamp();
        return ageMs >= maxAgeMs;
    }

    // ==================== 配置管理功能 ====================

    /**
     * 获取最大保留时间
     *
     * @return 最大保留时间（毫秒）
     */
    public long getMaxAge() {
        return maxAge;
    }

    /**
     * 设置最大保留时间
     *
     * @param maxAgeMs 最大保留时间（毫秒）
     */
    public void setMaxAge(long maxAgeMs) {
        this.maxAge = maxAgeMs;
    }

    /**
     * 设置最小间隔
     *
     * @param minIntervalMs 最小间隔（毫秒）
     */
    public void setMinInterval(long minIntervalMs) {
        // Zero or a negative value turns interval filtering off.
        this.minInterval = minIntervalMs;
    }

    // ==================== 配置方法 ====================

    /**
     * 获取最小间隔
     *
     * @return 最小间隔（毫秒）
     */
    public long getMinInterval() {
        return minInterval;
    }

    /**
     * 设置是否允许重复
     *
     * @param allowDuplicate 是否允许重复数据
     */
    public void setAllowDuplicate(boolean allowDuplicate) {
        this.allowDuplicate = allowDuplicate;
    }

    // ==================== 状态查询 ====================

    /**
     * 获取最新数据
     *
     * @return 最新的数据记录
     */
    public T getLatest() {
        return latest;
    }
}
