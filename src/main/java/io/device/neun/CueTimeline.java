/*
 * Turns WebVTT cue entries into a timeline of time edges, where each cue adds its start and its
 * end. size, getTimestamp and indexOf work on the sorted edges. getItems scans the edge pairs in
 * cue order for cues active at a time and returns their Cue objects, giving cues with no set line
 * a negative line number by start order.
 */
package io.device.neun;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo;

/**
 * A list of {@link Cue cues} exposed as an {@link ItemSource}.
 */
public final class CueTimeline implements ItemSource {

  /**
   * Edges in cue order: entry 2i is cue i's start and 2i+1 its end, so index i here matches index
   * i in cues.
   */
  public final long[] timeEdges;
  /**
   * The same edges in ascending order with duplicates kept, so two cues both running 0 to 5 give
   * 0, 0, 5, 5 and size 4.
   */
  public final long[] sortedTimeEdges;
  public final List<WebvttCueInfo> cues;

  /**
   * @param cues The cues in the timeline. Can be empty.
   */
  public CueTimeline(List<WebvttCueInfo> cues) {
    this.cues = Collections.unmodifiableList(new ArrayList<>(cues));
    timeEdges = new long[2 * cues.size()];
    for (int i = 0; i < cues.size(); i++) {
      WebvttCueInfo event = cues.get(i);
      timeEdges[2 * i] = event.startTimeUs;
      timeEdges[2 * i + 1] = event.endTimeUs;
    }
    sortedTimeEdges = Arrays.copyOf(timeEdges, timeEdges.length);
    Arrays.sort(sortedTimeEdges);
  }

  @Override
  public int size() {
    return sortedTimeEdges.length;
  }

  @Override
  public long getTimestamp(int index) {
    is.a(index >= 0);
    is.a(index < sortedTimeEdges.length);
    return sortedTimeEdges[index];
  }

  @Override
  public int indexOf(long timeUs) {
    int index = f8c.i(sortedTimeEdges, timeUs, false, false);
    // A search result at or past the end of the array, meaning no later edge exists, is reported
    // as -1.
    return index < sortedTimeEdges.length ? index : -1;
  }

  @Override
  public List<Cue> getItems(long timeUs) {
    ArrayList<Cue> activeCuesWithNoLine = new ArrayList<>();
    ArrayList<WebvttCueInfo> activeCuesWithLine = new ArrayList<>();
    for (int i = 0; i < cues.size(); i++) {
      // The start is inclusive and the end exclusive, so a cue from 1000 to 2000 is active at 1000
      // but not at 2000.
      if ((timeEdges[2 * i] <= timeUs) && (timeUs < timeEdges[2 * i + 1])) {
        WebvttCueInfo cueEvent = cues.get(i);
        Cue cue = cueEvent.cue;
        if (cue.line == Cue.DIMEN_UNSET) {
          activeCuesWithLine.add(cueEvent);
        } else {
          activeCuesWithNoLine.add(cue);
        }
      }
    }
    Collections.sort(activeCuesWithLine, CueTimeline::compareByStart);
    // Cues without a set value are ordered by start time and numbered downwards from -1.
    for (int i = 0; i < activeCuesWithLine.size(); i++) {
      Cue.Builder builder = activeCuesWithLine.get(i).cue.buildUpon();
      // The earliest-starting such cue gets line -1, the next -2, and so on; cues that already had
      // a line come first in the result.
      builder.setLine(-1 - i, Cue.LINE_TYPE_NUMBER);
      activeCuesWithNoLine.add(builder.build());
    }
    return activeCuesWithNoLine;
  }

  public static int compareByStart(WebvttCueInfo first, WebvttCueInfo second) {
    return compareStarts(first, second);
  }

  private static int compareStarts(WebvttCueInfo first, WebvttCueInfo second) {
    return Long.compare(first.startTimeUs, second.startTimeUs);
  }
}
