/*
 * Builds the list of delivery or pickup time slots offered at checkout and stores it in the
 * checkout state repository as cartPreorderTimesResult. The prepareTimeList entry points pick a
 * builder: with the service enabled, server preorder items are mapped into entries
 * (prepareTimeListV2 through processDeliveryDateList, or the deprecated loadServiceDeliveryTimes);
 * otherwise loadDeliveryTimes computes 15-minute slots locally from the shop's schedule. That
 * local path takes the shop's restoDate, via setUpCalendar, as the current moment. Builders run
 * only when the shop accepts preorders, and each one refills the shared timeList. After that,
 * selectedTime is reset to the open or closed label when it is empty or no longer matches any
 * listed label.
 */
package com.renretix.cart.service.implementation.session.utils

import com.renretix.cart.service.repository.models.PrOrderTimesItem
import com.renretix.cart.service.repository.models.PreOrderTimeResponse
import com.renretix.commons.util.extensions.toIso8601Date
import com.renretix.commons.util.extensions.toTime
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.extensions.empty
import com.renretix.models.models.payment.DeliveryType
import com.renretix.models.models.shopping.DeliveryDate
import com.renretix.models.models.shopping.RestaurantSchedule
import com.renretix.models.models.shopping.Shop
import com.renretix.models.results.CartPreorderTimeSingle
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * timeList and selectedTime are shared state between the builders and callers. The four label
 * texts below are read once at construction, while the other texts are read from contextWrapper
 * each time they are used.
 */
class DeliveryTimeHelper(private val contextWrapper: ContextWrapper, private val checkoutStateRepository: CheckoutStateRepository) {

    private val textScheduleStart: String = contextWrapper.textScheduleStart
    private val textScheduleAnd: String = contextWrapper.textAnd
    private val textPreOrderHr: String = contextWrapper.textPreOrderHs
    private val textPickupSchedule: String = contextWrapper.textPickupSchedule

    /**
     * prepareTimeListV2 clears this list and then assigns a new one, so a reference taken before
     * that call ends up empty.
     */
    var timeList: ArrayList<DeliveryDate> = arrayListOf()
    /**
     * Holds a display label (scheduleToShow), not a completeDate timestamp.
     */
    var selectedTime: String = String.empty()

    /**
     * Reads the repository on every access and falls back to a default Shop when none is selected.
     */
    private val shop: Shop
        get() = checkoutStateRepository.selectedShop ?: Shop()

    private val isSelectedTimeInList: Boolean
        get() {
            // Matches on the display text, so entries whose labels change between builds no longer
            // count as selected.
            return timeList.any { selectedTime == it.scheduleToShow }
        }

    private val timeIsNotYetSelected
        get() = selectedTime.isEmpty()

    @Suppress("MagicNumber")
    private fun loadDeliveryTimes() {
        // All three calendars start at the shop's restoDate time, or at device time when restoDate
        // is absent or too short.
        var calendarCurrentDay = setUpCalendar()
        var calendarEndTime = setUpCalendar()
        var calendarStartTime = setUpCalendar()
        val output = Calendar.getInstance()

        // SimpleDateFormat uses the device's default time zone, and the trailing Z is a quoted
        // literal, not a zone marker.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())

        val restaurantSchedule: ArrayList<RestaurantSchedule> = shop.restaurantSchedule
        // Sorts the shop's own schedule list in place. Java's list sort is stable, so pairs that
        // the next comparator treats as equal keep the order this first sort gives them.
        restaurantSchedule.sort()

        restaurantSchedule.sortWith { object1, object2 ->
            var compare = 0
            try {
                // If either start fails to parse, compare stays 0 and the pair counts as equal.
                val dateObject1 = sdf.parse(object1.start)
                val dateObject2 = sdf.parse(object2.start)
                if (dateObject1.after(dateObject2)) {
                    compare = 1
                } else if (dateObject1.before(dateObject2)) {
                    compare = -1
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            compare
        }

        timeList.clear()

        // Only an open shop with delivery selected gets the ASAP entry. An open shop with pickup
        // selected gets the closed label here, with the literal "No Time" as its completeDate.
        if (shop.isOpen && checkoutStateRepository.selectedDeliveryType == DeliveryType.DELIVERY) {
            calendarCurrentDay.set(Calendar.SECOND, MINUTE_00)
            timeList.add(DeliveryDate(contextWrapper.textCart2PreOrderOpen, sdf.format(calendarCurrentDay.time), DeliveryDate.TimeType.AS_SOON_AS_POSIBLE))
        } else {
            timeList.add(DeliveryDate(contextWrapper.textCartPreOrderClosed, "No Time"))
        }

        val deliveryTimeMaxMinutes = shop.deliveryTimeMaxMinutes
        val deliveryTimeMinMinutes = shop.deliveryTimeMinMinutes
        // Calendar numbers the days from 1 for Sunday to 7 for Saturday, and this value is
        // compared with schedule.day.
        val day = calendarCurrentDay.get(Calendar.DAY_OF_WEEK).toLong()
        var restaurantSchedules: MutableList<RestaurantSchedule> = mutableListOf()
        var restaurantSchedule1: RestaurantSchedule?
        restaurantSchedule1 = getCurrentScheduleIfAvailable(shop, day)
        restaurantSchedule1?.let {
            restaurantSchedules.add(it)
        } ?: if (shop.isOpen) {
            restaurantSchedule1 = getPreviousScheduleIfAvailable(shop, day, shop.restoDate)
            restaurantSchedule1?.let {
                restaurantSchedules.add(it)
            }
        } else {
            restaurantSchedule1 = getSuggestedScheduleIfAvailable(shop, day)
            restaurantSchedule1?.let {
                restaurantSchedules.add(it)
            }
        }

        for (x in 0 until restaurantSchedules.size) {
            val currentDayOfMonth = calendarCurrentDay.get(Calendar.DAY_OF_MONTH)
            val currentMonth = calendarCurrentDay.get(Calendar.MONTH)
            val currentYear = calendarCurrentDay.get(Calendar.YEAR)

            val schedule: RestaurantSchedule = restaurantSchedules[x]

            val scheduleStart: String = schedule.start
            // Characters 11 to 15 of a yyyy-MM-ddTHH:mm:ss timestamp are HH:mm. A string shorter
            // than 16 characters throws here.
            val scheduleStartDate = scheduleStart.substring(11, 16)

            val scheduleEnd: String = schedule.end
            val scheduleEndDate = scheduleEnd.substring(11, 16)

            val scheduleStartHours = scheduleStartDate.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val timeToHoursStart = scheduleStartHours[0].toInt()
            val timeToMinutesStart = scheduleStartHours[1].toInt()

            val scheduleEndHours = scheduleEndDate.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val timeToHoursEnd = scheduleEndHours[0].toInt()
            val timeToMinutesEnd = scheduleEndHours[1].toInt()

            // Start and end get the current day's date with the schedule's hour and minute. Their
            // seconds still come from restoDate until they are zeroed further down.
            calendarStartTime.set(Calendar.YEAR, currentYear)
            calendarStartTime.set(Calendar.MONTH, currentMonth)
            calendarStartTime.set(Calendar.DAY_OF_MONTH, currentDayOfMonth)
            calendarStartTime.set(Calendar.HOUR_OF_DAY, timeToHoursStart)
            calendarStartTime.set(Calendar.MINUTE, timeToMinutesStart)

            calendarEndTime.set(Calendar.YEAR, currentYear)
            calendarEndTime.set(Calendar.MONTH, currentMonth)
            calendarEndTime.set(Calendar.DAY_OF_MONTH, currentDayOfMonth)
            calendarEndTime.set(Calendar.HOUR_OF_DAY, timeToHoursEnd)
            calendarEndTime.set(Calendar.MINUTE, timeToMinutesEnd)

            // Below one day of minimum delivery time, both "now" and the schedule start are pushed
            // forward by the maximum delivery time. For example, now 12:10 with a maximum of 45
            // becomes 12:55, and a start of 12:00 becomes 12:45.
            if (deliveryTimeMinMinutes < 1440) {
                calendarCurrentDay.add(Calendar.MINUTE, deliveryTimeMaxMinutes) // delivery time in minutes
                calendarStartTime.add(Calendar.MINUTE, deliveryTimeMaxMinutes)
            }

            var currentTimeBase = calendarCurrentDay.time

            // For deliveries of a day or more, "now" is reset to the schedule start time on
            // restoDate's date, with no delivery offset added.
            if (deliveryTimeMinMinutes >= 1440) {
                calendarCurrentDay = setUpCalendarFor24Hours(scheduleStartDate)
                currentTimeBase = calendarCurrentDay.time
            }

            // if startHours > endHours (in order to get next day)
            val startTimeBase = calendarStartTime.time
            var endTimeBase = calendarEndTime.time

            // The start has already been shifted by the delivery time. So a start pushed past the
            // end also lands here, and the end only moves forward when the schedule's day is
            // today.
            if (startTimeBase.after(endTimeBase)) {
                if (schedule.day != null) {
                    val scheduleDay = schedule.day
                    if (scheduleDay != null && scheduleDay == day) {
                        calendarEndTime.add(Calendar.DAY_OF_MONTH, DAY_UNIT)
                        endTimeBase = calendarEndTime.time
                    }
                }
            }

            // With a maximum delivery time of 180 minutes or less, a schedule that ends before the
            // shifted "now" yields no slots. Longer delivery times keep the schedule.
            val isTimeToShowInventoryTime = deliveryTimeMaxMinutes <= 180
            if (isTimeToShowInventoryTime && currentTimeBase.after(endTimeBase)) {
                continue
            }

            // Slots begin at the shifted "now" when it is past the schedule start and the shop is
            // open, and at the schedule start otherwise. Either way, the time is rounded up to the
            // next quarter hour, so 12:55 becomes 13:00.
            var dateToShow = if (currentTimeBase.after(startTimeBase) && shop.isOpen) calendarCurrentDay else calendarStartTime
            dateToShow.calculateIntervalStart()

            // Seconds left over from restoDate are cleared so that the loop's comparisons with the
            // end use whole minutes only.
            dateToShow.set(Calendar.SECOND, MINUTE_00)
            dateToShow.set(Calendar.MILLISECOND, 0)
            calendarEndTime.set(Calendar.SECOND, MINUTE_00)
            calendarEndTime.set(Calendar.MILLISECOND, 0)
            // A schedule that ends before it starts runs past midnight, so its end moves to the next day.
            if (calendarEndTime.before(calendarStartTime)) {
                calendarEndTime.add(Calendar.DAY_OF_WEEK, DAY_UNIT)
            }

            var endTime = calendarEndTime.time
            var startTime = dateToShow.time

            // Each pass emits one 15-minute slot and advances the start. For example, 13:00 to
            // 14:00 yields four slots. With an end of 13:50, a 13:45 to 14:00 slot is still
            // emitted, because 13:50 is after 13:45.
            while (endTime.after(startTime)) {

                // output copies the slot's start before dateToShow is advanced, so output holds
                // the start and dateToShow holds the end.
                output.set(Calendar.YEAR, dateToShow.get(Calendar.YEAR))
                output.set(Calendar.MONTH, dateToShow.get(Calendar.MONTH))
                output.set(Calendar.DAY_OF_MONTH, dateToShow.get(Calendar.DAY_OF_MONTH))
                output.set(Calendar.HOUR_OF_DAY, dateToShow.get(Calendar.HOUR_OF_DAY))
                output.set(Calendar.MINUTE, dateToShow.get(Calendar.MINUTE))

                // Minutes are padded to two digits. Hours are not padded except for midnight, so
                // 9:05 shows as "9:05" and midnight as "00:05".
                val minute = if (output.get(Calendar.MINUTE) < 10) "0" + output.get(Calendar.MINUTE) else output.get(Calendar.MINUTE).toString()
                dateToShow.add(Calendar.MINUTE, MINUTE_15)

                val minuteEnd = if (dateToShow.get(Calendar.MINUTE) < 10) "0" + dateToShow.get(Calendar.MINUTE) else dateToShow.get(Calendar.MINUTE).toString()

                val hour = if (output.get(Calendar.HOUR_OF_DAY) == 0) "00" else output.get(Calendar.HOUR_OF_DAY).toString()
                val hourEnd = if (dateToShow.get(Calendar.HOUR_OF_DAY) == 0) "00" else dateToShow.get(Calendar.HOUR_OF_DAY).toString()

                output.set(Calendar.SECOND, MINUTE_00)

                // Delivery labels show the start and end of the slot; pickup labels show only the
                // start.
                if (checkoutStateRepository.selectedDeliveryType == DeliveryType.DELIVERY) {
                    timeList.add(
                        DeliveryDate(
                            contextWrapper.textPreorderDeliveryScheduleStart + " " +
                                hour + ":" + minute + " " + contextWrapper.textAnd + " " + hourEnd + ":" +
                                minuteEnd + " " + contextWrapper.textPreOrderHs,
                            sdf.format(output.time)
                        )
                    )
                } else { // pickup
                    timeList.add(
                        DeliveryDate(
                            contextWrapper.textPickupSchedule + " " +
                                hour + ":" + minute + " " + contextWrapper.textPreOrderHs,
                            sdf.format(output.time)
                        )
                    )
                }
                startTime = dateToShow.time
            }
        }

        // Stores the same list instance that timeList refers to.
        checkoutStateRepository.cartPreorderTimesResult = timeList
    }

    @Deprecated("exist new function version")
    @Suppress("MagicNumber")
    private fun loadServiceDeliveryTimes(result: List<CartPreorderTimeSingle>?) {
        // output keeps the device's current date and seconds; only hour and minute are replaced
        // for each item.
        val output = Calendar.getInstance()

        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())

        timeList.clear()
        // The first entry is the open, ASAP or closed choice from getInitialDate.
        timeList.add(getInitialDate())

        result?.forEach { cartPreTimeSingle ->
            val scheduleStart: String? = cartPreTimeSingle.from
            // Takes HH:mm from the from timestamp, as in the local builder.
            val scheduleStartDate: String? = scheduleStart?.substring(11, 16)

            val scheduleEnd: String? = cartPreTimeSingle.to
            val scheduleEndDate: String? = scheduleEnd?.substring(11, 16)

            val scheduleStartHours = scheduleStartDate?.split(":".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
            val timeToHoursStart = scheduleStartHours?.get(0)
            val timeToMinutesStart = scheduleStartHours?.get(1)

            val scheduleEndHours = scheduleEndDate?.split(":".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
            val timeToHoursEnd: String? = scheduleEndHours?.get(0)
            val timeToMinutesEnd = scheduleEndHours?.get(1)

            // Only the start time is set, so completeDate carries today's device date, not the
            // date inside the server timestamp.
            timeToHoursStart?.let {
                output.set(Calendar.HOUR_OF_DAY, it.toInt())
            }
            timeToMinutesStart?.let {
                output.set(Calendar.MINUTE, it.toInt())
            }

            if (checkoutStateRepository.selectedDeliveryType == DeliveryType.DELIVERY) {
                timeList.add(
                    DeliveryDate(
                        contextWrapper.textScheduleStart + " " + timeToHoursStart + ":" +
                            timeToMinutesStart + " " + contextWrapper.textAnd + " " + timeToHoursEnd + ":" +
                            timeToMinutesEnd + " " + contextWrapper.textPreOrderHs,
                        sdf.format(output.time)
                    )
                )
            } else {
                timeList.add(
                    DeliveryDate(
                        contextWrapper.textPickupSchedule + " " +
                            timeToHoursStart + ":" + timeToMinutesStart + " " + contextWrapper.textPreOrderHs,
                        sdf.format(output.time)
                    )
                )
            }
        }
        checkoutStateRepository.cartPreorderTimesResult = timeList
    }

    /**
     * Returns the first schedule in list order whose day equals currentDay and whose end time
     * compareScheduleTime accepts against the device clock. A schedule with a null day never
     * matches.
     */
    fun getCurrentScheduleIfAvailable(shop: Shop, currentDay: Long): RestaurantSchedule? {
        val result = shop.restaurantSchedule.firstOrNull { schedule ->
            schedule.day?.let { scheduleDay ->
                scheduleDay == currentDay && schedule.isBeforeEndTime()
            } == true
        }
        return result
    }

    /**
     * Same matching as getCurrentScheduleIfAvailable, except that the end is checked with
     * compareScheduleSuggestedTime.
     */
    fun getSuggestedScheduleIfAvailable(shop: Shop, currentDay: Long): RestaurantSchedule? {
        val result = shop.restaurantSchedule.firstOrNull { schedule ->
            schedule.day?.let { scheduleDay ->
                scheduleDay == currentDay && schedule.isBeforeSuggestedEndTime()
            } == true
        }
        return result
    }

    /**
     * Picks the first schedule for the day before currentDay without checking its end.
     */
    fun getPreviousScheduleIfAvailable(shop: Shop, currentDay: Long, currentTime: String): RestaurantSchedule? {
        // For Sunday, which is 1, the previous day wraps around to Saturday, which is 7.
        val previousDay = if (currentDay == Calendar.SUNDAY.toLong()) Calendar.SATURDAY.toLong() else currentDay - DAY_UNIT
        val restaurantSchedule = shop.restaurantSchedule.firstOrNull { schedule ->
            schedule.day?.let { scheduleDay ->
                scheduleDay == previousDay
            } == true
        }
        // Changes the shop's own schedule object, so later reads of the shop's schedule list see
        // the new start.
        restaurantSchedule?.start = currentTime
        return restaurantSchedule
    }

    /**
     * Compares against the device clock from Calendar.getInstance, not against restoDate.
     */
    private fun RestaurantSchedule.isBeforeEndTime(): Boolean {
        val endString = end.transformScheduleTime()
        val currentTime = Calendar.getInstance().transformToTime()
        return endString.compareScheduleTime(currentTime, this)
    }

    private fun RestaurantSchedule.isBeforeSuggestedEndTime(): Boolean {
        val endString = end.transformScheduleTime()
        val currentTime = Calendar.getInstance().transformToTime()
        return endString.compareScheduleSuggestedTime(currentTime)
    }

    /**
     * When the shop does not accept preorders, no builder runs and timeList keeps its previous
     * contents.
     */
    private fun initializeSelectedTimesToShow(one: () -> Unit) {
        if (shop.isAcceptsPreOrder) {
            one()
        }

        if (timeIsNotYetSelected) {
            restartSchedule()
        } else {
            // A selection that is missing from the rebuilt list is cleared first, so
            // restartSchedule then fills it with the open or closed label.
            if (!isSelectedTimeInList) {
                selectedTime = String.empty()
                restartSchedule()
            }
        }
    }

    /**
     * In run, this is the response itself. loadDeliveryTimes ignores it and uses the shop's
     * schedule.
     */
    fun prepareTimeList(preOrderTimeResponse: PreOrderTimeResponse?, serviceEnabled: Boolean) {
        initializeSelectedTimesToShow {
            preOrderTimeResponse
                .run {
                    if (serviceEnabled) prepareTimeListV2(preOrderTimeResponse = this)
                    else loadDeliveryTimes()
                }
        }
    }

    @Deprecated("exist new function version")
    fun prepareTimeList(result: List<CartPreorderTimeSingle>?, serviceEnabled: Boolean) {
        initializeSelectedTimesToShow {
            result
                .run {
                    if (serviceEnabled) loadServiceDeliveryTimes(this)
                    else loadDeliveryTimes()
                }
        }
    }

    private fun prepareTimeListV2(preOrderTimeResponse: PreOrderTimeResponse?) {
        // Clears the old list before swapping in the new one, which empties any reference taken
        // earlier.
        timeList.clear()
        timeList = processDeliveryDateList(
            preOrderTimes = preOrderTimeResponse?.prOrderTimes ?: listOf(),
            preOrderLimitEnabled = preOrderTimeResponse?.preOrderLimitEnabled ?: true,
            asap = shop.isOpen && checkoutStateRepository.isDelivery
        )
        checkoutStateRepository.cartPreorderTimesResult = timeList
    }

    @Suppress("NestedBlockDepth")
    fun processDeliveryDateList(
        preOrderTimes: List<PrOrderTimesItem>,
        preOrderLimitEnabled: Boolean,
        asap: Boolean
    ): ArrayList<DeliveryDate> {
        // The ASAP timestamp is the restoDate-based "now" with its seconds zeroed.
        val date: Calendar = setUpCalendar()
        val timeList = arrayListOf<DeliveryDate>()

        if (asap) {
            date.set(Calendar.SECOND, MINUTE_00)
            timeList.add(
                DeliveryDate(
                    scheduleToShow = contextWrapper.textCart2PreOrderOpen,
                    completeDate = date.time.toIso8601Date(),
                    timeType = DeliveryDate.TimeType.AS_SOON_AS_POSIBLE
                )
            )
        }

        preOrderTimes.forEach { preOrderTime ->
            var deliveryDate: DeliveryDate? = null
            if (checkoutStateRepository.isDelivery) {
                // A delivery entry is created only when isValidIntervalDate invokes this callback
                // with from and to.
                preOrderTime.isValidIntervalDate { from, to ->
                    val time1 = from.toTime()
                    val time2 = to.toTime()
                    deliveryDate = DeliveryDate(
                        scheduleToShow = textScheduleStart + " " + time1 + " " + textScheduleAnd + " " + time2 + " " + textPreOrderHr,
                        completeDate = from.toIso8601Date(),
                        from = from,
                        to = to
                    )
                }
            } else {
                // A pickup item without a from time produces no entry.
                deliveryDate = preOrderTime.from?.let {
                    DeliveryDate(
                        scheduleToShow = textPickupSchedule + " " + it.toTime() + " " + textPreOrderHr,
                        completeDate = it.toIso8601Date(),
                        from = it
                    )
                }
            }

            // Every kept entry is marked PREORDER. Message and availability are copied only while
            // limits are enabled; otherwise they keep DeliveryDate's defaults.
            deliveryDate?.apply {
                this.preOrderLimitEnabled = preOrderLimitEnabled
                if (preOrderLimitEnabled) {
                    this.availableTextRef = preOrderTime.message
                    orderAvailable = preOrderTime.availability
                }
                this.timeType = DeliveryDate.TimeType.PREORDER
                timeList.add(this)
            }
        }
        return timeList
    }

    @Suppress("MagicNumber", "TooGenericExceptionCaught")
    fun setUpCalendar(): Calendar {
        val date = Calendar.getInstance()

        try {
            val restoDate = shop.restoDate
            if (restoDate != null && restoDate.length > 1) {
                val theDate = restoDate.replace("Z", "")
                val p = theDate.split("T".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val p1 = p[0].split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val p2 = p[1].split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                date.set(Calendar.YEAR, p1[0].toInt())
                // Calendar months start at 0, so a text month of "07" is stored as 6.
                date.set(Calendar.MONTH, p1[1].toInt() - 1)
                date.set(Calendar.DAY_OF_MONTH, p1[2].toInt())
                date.set(Calendar.HOUR_OF_DAY, p2[0].toInt())
                date.set(Calendar.MINUTE, p2[1].toInt())
                date.set(Calendar.SECOND, p2[2].toInt())
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
        }
        return date
    }

    /**
     * Combines the date part of restoDate with an HH:mm time and ":00" seconds. For example, a
     * restoDate of yyyy-MM-ddT10:20:30Z with "18:30" gives that date at 18:30:00.
     */
    fun setUpCalendarFor24Hours(date: String): Calendar {
        val date1 = Calendar.getInstance()
        val dateToReplace: String = shop.restoDate
        val p = dateToReplace.split("T".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val d = p[0] + "T" + date + ":00Z"
        val dDate = d.replace("Z", "")
        val otherDate = dDate.split("T".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val p1 = otherDate[0].split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val p2 = otherDate[1].split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        date1.set(Calendar.YEAR, p1[0].toInt())
        date1.set(Calendar.MONTH, p1[1].toInt() - 1)
        date1.set(Calendar.DAY_OF_MONTH, p1[2].toInt())
        date1.set(Calendar.HOUR_OF_DAY, p2[0].toInt())
        date1.set(Calendar.MINUTE, p2[1].toInt())
        date1.set(Calendar.SECOND, p2[2].toInt())
        return date1
    }

    /**
     * Three cases are checked in order. An open shop that does not accept preorders, with pickup
     * selected, gets the open label and an empty completeDate. An open shop with delivery or
     * pickup gets an ASAP entry at restoDate time. Anything else gets the closed label with "No
     * Time".
     */
    fun getInitialDate(): DeliveryDate {
        return if (shop.isOpen && !shop.isAcceptsPreOrder && checkoutStateRepository.selectedDeliveryType == DeliveryType.PICK_UP) {
            DeliveryDate(contextWrapper.textCartPreOrderOpen, "")
        } else if (shop.isOpen && (
                checkoutStateRepository.selectedDeliveryType == DeliveryType.DELIVERY ||
                    checkoutStateRepository.selectedDeliveryType == DeliveryType.PICK_UP
                )
        ) {
            val calendarCurrentDay = setUpCalendar()
            calendarCurrentDay.set(Calendar.SECOND, MINUTE_00)
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())

            val name =
                if (checkoutStateRepository.selectedDeliveryType == DeliveryType.PICK_UP)
                    contextWrapper.textCartPreOrderOpen
                else
                    contextWrapper.textCart2PreOrderOpen
            DeliveryDate(name, sdf.format(calendarCurrentDay.time), DeliveryDate.TimeType.AS_SOON_AS_POSIBLE)
        } else {
            DeliveryDate(contextWrapper.textCartPreOrderClosed, "No Time")
        }
    }

    /**
     * Fills selectedTime only when it is empty and leaves any existing choice alone.
     */
    private fun restartSchedule() {
        if (timeIsNotYetSelected) {
            selectedTime =
                if (shop.isOpen)
                    contextWrapper.textCartPreOrderOpen
                else
                    contextWrapper.textCartPreOrderClosed
        }
    }

    /**
     * Returns true for any entry whose label differs from the delivery ASAP text, which includes
     * pickup ASAP, closed and slot entries. A null entry gives false.
     */
    fun dateIsInmediateDelivery(deliveryDate: DeliveryDate?): Boolean {
        return deliveryDate?.run {
            scheduleToShow != contextWrapper.textCart2PreOrderOpen
        } ?: false
    }

    /**
     * The closed label and the delivery ASAP label give an empty string. Below a one-day maximum,
     * completeDate is returned unchanged. Otherwise completeDate is moved forward by the maximum
     * delivery time and rebuilt.
     */
    fun getCompleteDateFromTimeSelected(delivery: DeliveryDate): String {
        return if (delivery.scheduleToShow == contextWrapper.textCartPreOrderClosed) {
            String.empty()
        } else if (delivery.scheduleToShow == contextWrapper.textCart2PreOrderOpen) {
            String.empty()
        } else {
            val deliveryTimeMaxMinutes = shop.deliveryTimeMaxMinutes
            if (deliveryTimeMaxMinutes < 1440) {
                return delivery.completeDate
            } else {
                val completeDate: String = delivery.completeDate
                val stringBuilder: StringBuilder?

                stringBuilder = StringBuilder()

                // Splits yyyy-MM-ddTHH:mm:ssZ into date and time parts. A string without T or
                // without three time parts throws.
                val p = completeDate.split("T".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val p1 = p[0].split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val pos12 = p[1].replace("Z", "")
                val p2 = pos12.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val c = Calendar.getInstance()
                c.set(Calendar.YEAR, p1[0].toInt())
                // The month is read with -1 and written back with +1, so the number in the
                // text keeps its value.
                c.set(Calendar.MONTH, p1[1].toInt() - 1)
                c.set(Calendar.DAY_OF_MONTH, p1[2].toInt())
                c.set(Calendar.HOUR_OF_DAY, p2[0].toInt())
                c.set(Calendar.MINUTE, p2[1].toInt())
                // Adding the minutes rolls the date as needed. For example, T18:30 plus 1500
                // minutes becomes T19:30 on the next day.
                c.add(Calendar.MINUTE, deliveryTimeMaxMinutes)
                c.set(Calendar.SECOND, p2[2].toInt())

                // Month, day and hour are written without zero padding, so March is written as "3"
                // and 9 o'clock as "9".
                stringBuilder
                    .append(c.get(Calendar.YEAR))
                    .append("-")
                    .append(c.get(Calendar.MONTH) + 1)
                    .append("-")
                    .append(c.get(Calendar.DAY_OF_MONTH))
                    .append("T")
                    .append(c.get(Calendar.HOUR_OF_DAY))
                    .append(":")

                val minutes = c.get(Calendar.MINUTE)
                if (minutes < 10) {
                    stringBuilder.append("0").append(minutes)
                } else {
                    stringBuilder.append(minutes)
                }

                stringBuilder.append(":")
                // Seconds are always written as "00", whatever the parsed value was.
                stringBuilder.append("00")

                stringBuilder.append("Z")

                return stringBuilder.toString()
            }
        }
    }

    /**
     * Rounds the minutes up to the next quarter hour, in place, and returns the same calendar.
     * Minutes 1 to 15 become 15, 16 to 30 become 30, 31 to 45 become 45, and 46 to 59 move to the
     * next hour at :00. Minute 0 is left unchanged. Adding to HOUR_OF_DAY rolls the date, so 23:50
     * becomes 00:00 on the next day.
     */
    private fun Calendar.calculateIntervalStart(): Calendar {
        val intervalTime = get(Calendar.MINUTE)

        when (intervalTime) {
            in (1..MINUTE_15) -> set(Calendar.MINUTE, MINUTE_15)
            in (MINUTE_15 + 1..MINUTE_30) -> set(Calendar.MINUTE, MINUTE_30)
            in (MINUTE_30 + 1..MINUTE_45) -> set(Calendar.MINUTE, MINUTE_45)
            else -> if (intervalTime > MINUTE_45) {
                add(Calendar.HOUR_OF_DAY, HOUR_UNIT)
                set(Calendar.MINUTE, MINUTE_00)
            }
        }
        return this
    }

    /**
     * Named minute, hour and day amounts used by the slot arithmetic.
     */
    companion object {
        private const val MINUTE_00 = 0
        private const val HOUR_UNIT = 1
        private const val DAY_UNIT = 1
        private const val MINUTE_15 = 15
        private const val MINUTE_30 = 30
        private const val MINUTE_45 = 45
    }
}
