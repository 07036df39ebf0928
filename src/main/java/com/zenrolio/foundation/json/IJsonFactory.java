package com.zenrolio.foundation.json;

/**
 * Factory that turns JSON text into an IJsonObject tree.
 */
public interface IJsonFactory {
  /**
   * Parses a string to a JSON object.
   *
   * @param data The JSON string to parse.
   */
  IJsonObject parse(String data) throws JsonSerializationException;
}
