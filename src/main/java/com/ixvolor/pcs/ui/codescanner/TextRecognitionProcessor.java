/*
 * Plugs ML Kit's on-device Latin text recognizer into VisionProcessorBase. detectInImage hands the
 * image to the recognizer and returns its task; a success is only logged, and a failure is logged
 * as a warning. The scan format passed at construction, or later through setScanFormat, is the
 * pattern isValidFormat checks text against. stop closes the recognizer once the base class has
 * stopped.
 */
package com.ixvolor.pcs.ui.codescanner;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.util.List;

public class TextRecognitionProcessor extends VisionProcessorBase<Text> {

  private static final String TAG = "TextRecProcessor";
  private String format = null;
  private List<String> values;

  private final TextRecognizer textRecognizer;
  private final Boolean shouldGroupRecognizedTextInBlocks;

  /**
   * The recognizer client is created once here and kept for the processor's lifetime.
   */
  public TextRecognitionProcessor(Context context, String scanFormat) {
    super(context);
    this.format = scanFormat;
    this.shouldGroupRecognizedTextInBlocks = true;
    textRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
  }

  public void setScanFormat(String scanFormat){
    this.format = scanFormat;
  }

  @Override
  public void stop() {
    super.stop();
    // The recognizer is final and never reopened, so detectInImage must not be called after stop.
    textRecognizer.close();
  }

  @Override
  protected Task<Text> detectInImage(InputImage image) {
    return textRecognizer.process(image);
  }

  @Override
  protected void onSuccess(@NonNull Text text, @NonNull GraphicOverlay graphicOverlay){
    Log.d(TAG, "On-device Text detection successful");
  }

  /**
   * Matches text against format one character at a time: '$' needs a digit, '#' needs a non-digit,
   * and any other character must appear as is. The lengths must be equal and format must be set.
   * Example: with format "AB$$#", "AB12x" passes, while "AB1xx" fails at index 3.
   */
  private boolean isValidFormat(String text) {
    if (text == null || text.isEmpty()){
      return false;
    }

    // works only if given text is exactly the length of the format
    if (text.length() != format.length()){
      return false;
    }

    for (int i = 0; i < format.length(); i++) {
      char format_char = format.charAt(i);

      if(format_char == '$'){
        if(!(Character.isDigit(text.charAt(i)))){
          return false;
        }
      }else if(format_char=='#'){
        if(Character.isDigit(text.charAt(i))){
          return false;
        }
      }else if(format_char != text.charAt(i)){
        return false;
      }
    }

    return true;
  }


  @Override
  protected void onFailure(@NonNull Exception e) {
    Log.w(TAG, "Text detection failed." + e);
  }


  /**
   * Logs the block, line and element structure of the recognized text at verbose level, with each
   * element's text, bounding box and corner points; null text logs nothing.
   */
  private static void logExtrasForTesting(Text text) {
    if (text != null) {
      Log.v("LogTagForTest", "Detected text has : " + text.getTextBlocks().size() + " blocks");
      for (int i = 0; i < text.getTextBlocks().size(); ++i) {
        Text.TextBlock textBlock = text.getTextBlocks().get(i);
        List<Text.Line> lines = textBlock.getLines();
        Log.v(
                "LogTagForTest",
                String.format("Detected text block %d has %d lines", i, lines.size()));
        for (int j = 0; j < lines.size(); ++j) {
          Text.Line line = lines.get(j);
          List<Text.Element> elements = line.getElements();
          Log.v(
                  "LogTagForTest",
                  String.format("Detected text line %d has %d elements", j, elements.size()));
          for (int k = 0; k < elements.size(); ++k) {
            Text.Element element = elements.get(k);
            Log.v(
                    "LogTagForTest",
                    String.format("Detected text element %d says: %s", k, element.getText()));
            Log.v(
                    "LogTagForTest",
                    String.format(
                            "Detected text element %d has a bounding box: %s",
                            k, element.getBoundingBox().flattenToString()));
            Log.v(
                    "LogTagForTest",
                    String.format(
                            "Expected corner point size is 4, get %d", element.getCornerPoints().length));
            for (Point point : element.getCornerPoints()) {
              Log.v(
                      "LogTagForTest",
                      String.format(
                              "Corner point for element %d is located at: x - %d, y = %d",
                              k, point.x, point.y));
            }
          }
        }
      }
    }
  }

}
