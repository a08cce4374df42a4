// Stand-in for Firebase Performance's Trace: a local trace that starts, stops and counts metrics.
package com.google.firebase.perf.metrics

class Trace internal constructor(val name: String) {
    val metrics = HashMap<String, Long>()
    var startMillis = 0L
        private set
    var stopMillis = 0L
        private set

    fun start() {
        startMillis = System.currentTimeMillis()
    }

    fun stop() {
        stopMillis = System.currentTimeMillis()
    }

    fun incrementMetric(metricName: String, incrementBy: Long) {
        metrics[metricName] = (metrics[metricName] ?: 0L) + incrementBy
    }
}
