/*
 * Declares abstract getters for a name, files directory and ProcessReport repository.
 */
package app.firebase;

import java.io.File;

import app.report.ProcessReport;

public abstract class ReportPaths {

  public abstract String getName();

  public abstract File getFilesDir();

  public abstract ProcessReport getRepository();
}
