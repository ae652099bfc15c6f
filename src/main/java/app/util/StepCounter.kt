/*
 * Tracks today's step count from the device step counter sensor and pushes it to registered
 * listeners. startStepCounting creates one sensor listener and registers it once
 * activity-recognition permission is handled. Each sensor event updates a DailyStepsModel that is
 * saved as JSON in preferences under one key. addStepListener reads that saved model to give a new
 * listener its starting value.
 */
package app.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.appcompat.app.AppCompatActivity
import app.common.JsonUtils
import com.talrarix.base.model.dailysteps.DailyStepsModel

object StepCounter {
    /**
     * Non-null exactly while counting is started. It stops startStepCounting from registering
     * twice and makes a second stopStepCounting return early.
     */
    var sensorListener: SensorEventListener? = null
        private set
    private val listeners: MutableList<StepListener> = ArrayList()

    /**
     * An empty or unparseable saved string yields a new default model instead of an error.
     */
    private fun loadDailySteps(): DailyStepsModel {
        val stepsStr = PreferenceStore.getString("enjoy_flying_daily_steps", "")
        return try {
            JsonUtils.fromJson2(stepsStr, DailyStepsModel::class.java) ?: DailyStepsModel()
        } catch (e: Exception) {
            // 解析失败时使用默认值
            DailyStepsModel()
        }
    }

    /**
     * 是否存在计步器
     */
    @JvmStatic
    fun hasStepSensor(context: Context): Boolean {
        val sensorManager =
            context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        return sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null
    }

    @JvmStatic
    fun addStepListener(listener: StepListener?) {
        if (listener == null) {
            return
        }

        // 初始步数
        val dailySteps = loadDailySteps()
        val day = DateUtils.formatCurrentTime("yyyy-MM-dd")!!
        // A saved date from another day gives 0, while an empty date or today's date gives the
        // saved count. The listener is called once with this value before it is added to the list.
        if (!dailySteps.dailyStepsDate.isNullOrEmpty()
            && dailySteps.dailyStepsDate != day
        ) {
            // 日期不对，初始 0 步
            listener.onStepsUpdated(0, true)
        } else {
            // 日期对，初始当前日期累计步数
            listener.onStepsUpdated(dailySteps.currentDailySteps(), true)
        }

        listeners.add(listener)
    }

    @JvmStatic
    fun removeStepListener(listener: StepListener?) {
        if (listener == null) {
            return
        }
        listeners.remove(listener)
    }

    /**
     * 开启计步器
     */
    @JvmStatic
    fun startStepCounting(activity: AppCompatActivity, mIsForeground: Boolean) {
        if (!hasStepSensor(activity)) {
            return
        }

        if (sensorListener != null) {
            return
        }

        // Listeners added before counting starts are dropped here, so listeners must be added
        // after this call.
        listeners.clear()

        // 注册系统计步器
        val dailySteps = loadDailySteps()
        sensorListener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                // Each event reads the current day, so the first event after midnight starts the
                // new day's count.
                val day = DateUtils.formatCurrentTime("yyyy-MM-dd")!!
                // 日期不相等，说明是第二天则重新记录总步数
                if (dailySteps.dailyStepsDate != day) {
                    // The sensor reading is cumulative, so the day's first reading is kept in
                    // dailySteps as that day's starting total, and endDailySteps holds the latest
                    // reading.
                    dailySteps.dailySteps = event.values[0].toLong()
                    dailySteps.dailyStepsDate = day
                }

                // 总步数
                dailySteps.endDailySteps = event.values[0].toLong()

                // 起始步数永远小于总步数（考虑各种情况）
                if ((dailySteps.dailySteps ?: 0L) > (dailySteps.endDailySteps ?: 0L)) {
                    // If the latest reading falls below the start, for example 120 against a
                    // stored 5000, the start is reset to 0.
                    dailySteps.dailySteps = 0
                }

                // 保存到 SP
                PreferenceStore.putString(
                    "enjoy_flying_daily_steps",
                    JsonUtils.toJson(dailySteps)
                )

                // 通知监听者 UI 刷新
                for (listener in listeners) {
                    // A listener that throws is skipped, so the remaining listeners are still
                    // notified.
                    try {
                        listener.onStepsUpdated(dailySteps.currentDailySteps(), true)
                    } catch (ignore: Exception) {
                    }
                }
            }

            override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
            }
        }
        // The sensor is registered only in the first callback. The second callback sends 0 with
        // canUpdateUI false to every current listener. sensorListener is already set at this
        // point, so a later start call returns early in either case.
        PermissionHelper.requestActivityRecognition(
            activity, mIsForeground, {
                val sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                sensorManager.registerListener(
                    sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER),
                    SensorManager.SENSOR_DELAY_NORMAL)
            }, {
                // 通知监听者不能展示 UI 刷新
                for (listener in listeners) {
                    try {
                        listener.onStepsUpdated(0, false)
                    } catch (ignore: Exception) {
                    }
                }
            })
    }

    /**
     * 关闭计步器
     */
    @JvmStatic
    fun stopStepCounting(activity: AppCompatActivity) {
        if (sensorListener == null) {
            return
        }
        val sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager.unregisterListener(sensorListener)
        listeners.clear()
        // Clearing the field allows a later startStepCounting to register again.
        sensorListener = null
    }


    interface StepListener {
        /**
         * 计步器更新步数
         *
         * @param steps 步数
         * @param canUpdateUI 是否可以更新 UI
         */
        fun onStepsUpdated(steps: Long, canUpdateUI: Boolean)
    }
}
