package app.db.model;

public class DbConfig {

  public String databaseName;

  public DbConfig(String databaseName) {
    this.databaseName = databaseName;
  }
}
