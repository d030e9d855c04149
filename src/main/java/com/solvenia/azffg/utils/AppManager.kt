/*
 * Keeps a process-wide, lazily created stack of activities. Activities must be registered through
 * addActivity for any other method here to see them. The finish methods both drop entries from the
 * stack and call finish() on them, and entries leave the stack only through those methods. The
 * class-based variants compare exact runtime classes, so a subclass does not match its parent.
 */
package com.solvenia.azffg.utils

import android.app.Activity

import java.util.Stack

object AppManager {

    /**
     * Null until the first addActivity; every reader checks for null and then behaves as if the
     * stack were empty.
     */
    private var mActivityStack: Stack<Activity>? = null

    /**
     * 添加Activity到堆栈
     */
    fun addActivity(activity: Activity) {
        if (mActivityStack == null) {
            mActivityStack = Stack()
        }
        // No duplicate check is made: adding one activity twice stores it twice, and a later
        // remove drops only the first occurrence.
        mActivityStack?.add(activity)
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    fun currentActivity(): Activity? {
        var activity: Activity? = null
        if (mActivityStack != null && !mActivityStack!!.isEmpty()) {
            // lastElement is the most recently added activity, not necessarily the one in the
            // foreground.
            activity = mActivityStack!!.lastElement()
        }
        return activity
    }

    /**
     * 结束其他Activity（只留下指定Activity）
     */
    fun finishOtherActivity(activity: Activity) {
        if (mActivityStack != null) {
            // 遍历副本，finishActivity 会从堆栈中移除
            for (aActivity in mActivityStack!!.toList()) {
                if (aActivity != activity) {
                    finishActivity(aActivity)
                }
            }
        }
    }

    fun finishOtherActivity(cls: Class<*>) {
        if (mActivityStack != null) {
            for (activity in mActivityStack!!.toList()) {
                // With stack [A, B, C] and cls equal to B's class, A and C are finished and
                // removed, leaving [B].
                if (activity.javaClass != cls) {
                    finishActivity(activity)
                }
            }
        }
    }

    /**
     * 判断指定的activity是否存在
     */
    fun hasActivity(cls: Class<*>): Boolean {
        if (mActivityStack != null) {
            for (activity in mActivityStack!!) {
                if (activity.javaClass == cls) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 判断指定的activity是否存在
     *
     * @return true, if successful
     */
    fun hasActivity(activity: Activity): Boolean {
        if (mActivityStack != null) {
            for (aActivity in mActivityStack!!) {
                if (aActivity == activity) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    fun finishActivity() {
        var activity: Activity? = null
        if (mActivityStack != null && !mActivityStack!!.isEmpty()) {
            activity = mActivityStack!!.lastElement()
            finishActivity(activity)
        }
    }

    /**
     * 结束指定的Activity
     */
    fun finishActivity(activity: Activity) {
        if (mActivityStack != null) {
            if (mActivityStack!!.contains(activity)) {
                mActivityStack!!.remove(activity)
            }
            // Once the stack exists, finish() is called even for an activity that was never
            // registered; before the first addActivity nothing at all happens.
            activity.finish()
        }
    }

    /**
     * 结束指定类名的Activity
     */
    fun finishActivity(cls: Class<*>) {
        if (mActivityStack != null) {
            for (activity in mActivityStack!!.toList()) {
                if (activity.javaClass == cls) {
                    finishActivity(activity)
                }
            }
        }
    }

    /**
     * 结束所有Activity
     */
    fun finishAllActivity() {
        if (mActivityStack != null) {
            // An index loop works here because finish() does not touch the stack; the entries are
            // removed in one step by clear() afterwards.
            for (i in 0 until mActivityStack!!.size) {
                if (null != mActivityStack!![i]) {
                    mActivityStack!![i].finish()
                }
            }
            mActivityStack!!.clear()
        }
    }

    /**
     * 获取Activity的数量
     */
    fun activitySize(): Int {
        return if (mActivityStack != null) mActivityStack!!.size else 0
    }

    /**
     * 退出应用程序
     */
    fun exitApp() {
        // Only finishes registered activities and empties the stack; the process itself is left
        // running.
        finishAllActivity()
    }
}
