/*
 * Holds scheduling state for a runnable task: a period, an enabled flag, a scheduled time, a
 * next-run time and a cancelled flag. The methods here read and write nextTime, scheduledTime and
 * cancelled only while holding the shared lock object. They read and write period and enabled
 * without it. Subclasses supply run.
 */
package unnamed;

public abstract class PeriodicTask implements Runnable {
   private boolean enabled;
   long period;
   private long scheduledTime;
   boolean cancelled;

   final Object lock = new Object();

   long nextTime;
   boolean executed;

   public long getNextTime() {
      synchronized(this.lock) {
         return this.nextTime;
      }
   }

   /**
    * Counts as scheduled when either time is positive, so zero or negative in both counts as not
    * scheduled.
    */
   public boolean isScheduled() {
      synchronized(this.lock) {
         return this.nextTime > 0L || this.scheduledTime > 0L;
      }
   }

   /**
    * Returns true only when the task was not yet cancelled and had a positive next time. The flag
    * is set either way, so a repeat call returns false.
    */
   public boolean cancel() {
      synchronized(this.lock) {
         boolean wasPending;
         if (!this.cancelled && this.nextTime > 0L) {
            wasPending = true;
         } else {
            wasPending = false;
         }

         this.cancelled = true;
         return wasPending;
      }
   }

   public long getPeriod() {
      return this.period;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public long scheduledExecutionTime() {
      synchronized(this.lock) {
         return this.scheduledTime;
      }
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public void setPeriod(long period) {
      this.period = period;
   }

   public void setScheduledTime(long time) {
      synchronized(this.lock) {
         this.scheduledTime = time;
      }
   }

   @Override
   public abstract void run();
}
