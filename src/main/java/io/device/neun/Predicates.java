package io.device.neun;

import android.annotation.SuppressLint;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * 管理 Predicate 实例的工具类。
 */
public final class Predicates {

    /**
     * 基于给定的 predicate 创建一个 np8 实例。
     *
     * @param wrapped 已有的 predicate 实例
     * @return 新的 np8 对象
     */
    @SuppressLint("MissingNullability")
    public static Predicate wrap(Predicate wrapped) {
        return new np8(wrapped);
    }

    /**
     * 判断目标是否为 null。Java 等效于 {@code target == null}。
     *
     * @param target 待检查对象
     * @return 目标为 null 时返回 true；否则返回 false
     */
    public static boolean isNull(Object target) {
        return target == null;
    }

    /**
     * 合并两个条件：当且仅当目标同时满足第一个和第二个条件时，返回 true。
     *
     * @param pred1 第一个条件
     * @param pred2 第二个条件
     * @param obj   待判断对象
     * @return 同时满足两个条件时返回 true
     */
    public static boolean testAnd(Predicate pred1, Predicate pred2, Object obj) {
        // Short-circuits: pred2 is not called when pred1 returns false.
        return pred1.test(obj) && pred2.test(obj);
    }

    /**
     * 返回一个 predicate，该 predicate 返回两个 predicate 的逻辑与。
     */
    @SuppressLint("MissingNullability")
    public static Predicate and(Predicate a, @SuppressLint("MissingNullability") Predicate b) {
        // Only b is checked. A null b throws NullPointerException here rather than when the result
        // is tested.
        Objects.requireNonNull(b);
        return new mp8(a, b);
    }

    /**
     * 返回给定 predicate 的逻辑非。
     *
     * @param predicate 原 predicate
     * @return 取反后的 predicate
     */
    @SuppressLint("MissingNullability")
    public static <T> Predicate<T> not(@SuppressLint("MissingNullability") Predicate<? super T> predicate) {
        Objects.requireNonNull(predicate);
        return (Predicate<T>) predicate.negate();
    }

    /**
     * Any exception from predicate.test propagates unchanged.
     */
    public static boolean testNegated(Predicate predicate, Object t) {
        return !predicate.test(t);
    }

    /**
     * 合并两个条件：当目标满足任一条件时，返回 true。
     *
     * @param pred1 第一个条件
     * @param pred2 第二个条件
     * @param obj   待判断对象
     * @return 满足任一条件时返回 true
     */
    public static boolean testOr(Predicate pred1, Predicate pred2, Object obj) {
        // Short-circuits: pred2 is not called when pred1 returns true.
        return pred1.test(obj) || pred2.test(obj);
    }

    /**
     * 返回一个 predicate，该 predicate 返回两个 predicate 的逻辑或。
     */
    @SuppressLint("MissingNullability")
    public static Predicate or(Predicate a, @SuppressLint("MissingNullability") Predicate b) {
        // Same check as in and(): only b is verified up front.
        Objects.requireNonNull(b);
        return new jp8(a, b);
    }

    /**
     * 判断两个对象是否相等。Java 等效于 {@code object1.equals(object2)}。
     *
     * @param object1 第一个对象
     * @param object2 第二个对象
     * @return 两个对象相等时返回 true
     */
    public static boolean objectsEqual(Object object1, Object object2) {
        // A null object1 throws NullPointerException. A null object2 is passed on to equals.
        return object1.equals(object2);
    }

    /**
     * 返回判断对象是否等于指定目标对象的 predicate。
     *
     * @param target 被判断的目标对象；可为 null
     * @return predicate 实例
     */
    @SuppressLint("MissingNullability")
    public static <T> Predicate<T> isEqualTo(@SuppressLint("MissingNullability") Object target) {
        // target is never dereferenced here, so null is accepted and selects kp8.
        return (target == null) ? (Predicate<T>) new kp8() : new lp8(target);
    }
}
