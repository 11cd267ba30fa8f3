package app.stepper

/** State of one step of [com.zalneria.tutor.speakfluently.utils.stepperindicator.StepperLocal]. */
enum class StepState {
    UNSELECTED,
    SELECTED_DONE
}
