package app.home

/** Base of the sign-in UI states: LoadingResult, ErrorResult, EmptyResult, CancelledResult, Outcome. */
abstract class AuthUiState
