/*
 * Pipeline with no source of its own; draining it copies its stages onto each inner pipeline and
 * drains them in array order.
 */
package app.stats;

public final class ConcatPipeline extends Pipeline {

  public final Pipeline[] streams;

  public ConcatPipeline(Pipeline[] streams) {
    super((Source) null);
    this.streams = streams;
  }

  @Override
  public void drain() {
    for (Pipeline pipeline : streams) {

      pipeline.stages.addAll(stages);

      pipeline.drain();
    }
  }
}
