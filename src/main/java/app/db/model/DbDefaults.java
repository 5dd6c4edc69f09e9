package app.db.model;

public class DbDefaults {
}
