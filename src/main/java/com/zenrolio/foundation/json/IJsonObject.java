/*
 * Read-only accessors over a parsed JSON object: key listing and presence checks, plus typed
 * lookups that may throw a serialization exception.
 */
package com.zenrolio.foundation.json;

import java.util.List;

public interface IJsonObject {
  Iterable<String> getKeys();

  List<IJsonObject> getArray(String key) throws JsonSerializationException;

  boolean hasKey(String key);

  int getInt(String key) throws JsonSerializationException;

  String getString(String key) throws JsonSerializationException;

  IJsonObject getObject(String key) throws JsonSerializationException;
}
