/*
 * Shares one cached thread pool across the program, which starts threads on demand and reuses idle
 * ones.
 */
package com.caltelix.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorThreadPool
{
  private static final ExecutorService scheduler = Executors.newCachedThreadPool();

  public static void execute(Runnable job)
  {
    scheduler.execute(job);
  }

  public static ExecutorService getInstance()
  {
    return scheduler;
  }
}
