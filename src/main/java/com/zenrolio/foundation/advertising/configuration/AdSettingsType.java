/*
 * Three modes for ad settings: default, explicit settings, or diagnostics.
 */
package com.zenrolio.foundation.advertising.configuration;

public enum AdSettingsType
{
  Default,  UseExplicitSettings,  ShowDiagnostics;
  
  private AdSettingsType() {}
}
