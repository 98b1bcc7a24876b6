package app.models

// The notification model is Notification2 (serial name "…data.models.Notification").
typealias Notification = Notification2
