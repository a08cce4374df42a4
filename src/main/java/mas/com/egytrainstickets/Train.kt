package mas.com.egytrainstickets

/**
 * One train of the city timetable (timetable/TrainsTimeTable/<from>/<to>/<key>). The database reads
 * it through the no-arg constructor; every field may be missing and then stays null.
 */
data class Train(
    var id: String? = null,
    var trainType: String? = null,
    var takeOfTime: String? = null,
    var arrivalTime: String? = null,
    var source: String? = null,
    var dest: String? = null,
    var firstClassCost: String? = null,
    var secondClassCost: String? = null
)
