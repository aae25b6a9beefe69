/*
 * Turns the application's command-line strings into a list of ProjectTask objects, in the order
 * the options appear. A "-project" option starts a new task, and most later options change the
 * most recently started task, so option order matters. Options that need a project but come before
 * any "-project" are reported and dropped. The RSE options are the exception: they create a task
 * with a null project to hold their values. Problems such as a missing value or an unknown option
 * are printed through Messages, and parsing carries on with the next string.
 */
package com.elnerix.core.ide.getoptions;

import java.util.ArrayList;
import java.util.LinkedList;

class Arguments {
      /**
       * Tasks in command-line order; getLast() is the task the current option changes, so it must
       * not be empty when an option that needs a project is handled.
       */
      LinkedList<ProjectTask> projects = new LinkedList<ProjectTask>();

      public Arguments(Object commonData) {
            // A null or non-String[] argument yields an empty array, so no tasks are built.
            String[] args = getArgs(commonData);
            for( int i = 0; i < args.length; i++ ) {
                  String option = args[i];

                  if( option.equals("-project") ) {
                        // A trailing "-project" with no name adds no task; the message is printed
                        // and the loop ends because i is already the last index.
                        if( i+1 >= args.length ) {
                              System.out.println(Messages.getString("Command.ErrorMissingArgumentAfter", new Object[] {option}));
                        }
                        else {
                              projects.add(new ProjectTask(args[++i]));
                        }
                  }

                  // project config commands
                  else if( option.equals("-config") ) {
                        // Both checks print their own message; on failure the value is not
                        // consumed, so it is examined as an option on the next pass, e.g. "-config
                        // Debug" with no project warns twice, the second time about "Debug" as an
                        // unknown argument.
                        if( projectWasSetAndArgumentsFollow(i, args) ) {
                              projects.getLast().addConfig(args[++i]);
                        }
                  }
                  else if( option.equals("-allConfigs") ) {
                        if( projectWasSet(i, args) ) {
                              projects.getLast().setAllConfigs(true);
                        }
                  }

                  // RSE system commands
                  else if( option.equals("-rseSystem") ) {
                        // Unlike the other options, the RSE options do not need a prior -project:
                        // a task with a null project is created to hold them.
                        if( projects.isEmpty() )
                              projects.add(new ProjectTask(null));
                        if( argumentsFollow(i, args) ) {
                              projects.getLast().setRSESystem(args[++i]);
                        }
                  }
                  else if( option.equals("-allRseSystems") ) {
                        if( projects.isEmpty() )
                              projects.add(new ProjectTask(null));
                        projects.getLast().setAllRSESystems(true);
                  }

                  // launch config commands
                  else if( option.equals("-launchConfig") ) {
                        if( projectWasSetAndArgumentsFollow(i, args) ) {
                              projects.getLast().setLaunchConfig(args[++i]);
                        }
                  }
                  else if( option.equals("-allLaunchConfigs") ) {
                        if( projectWasSet(i, args) ) {
                              projects.getLast().setAllLaunchConfigs(true);
                        }
                  }

                  // file commands
                  else if( option.equals("-file") ) {
                        if( projectWasSetAndArgumentsFollow(i, args) ) {
                              projects.getLast().setFile(args[++i]);
                        }
                  }

                  // option filter commands
                  else if( option.equals("-option") ) {
                        if( projectWasSetAndArgumentsFollow(i, args) ) {
                              projects.getLast().setOptionFilter(args[++i]);
                        }
                  }

                  // mode commands
                  else if( option.equals("-set") || option.equals("-prepend") || option.equals("-append") || option.equals("-insert")) {
                        if( projectWasSetAndArgumentsFollow(i, args) ) {
                              // Modes are numbered -set 0, -prepend 1, -append 2, -insert 3;
                              // -insert is reached as the fallback of the chain.
                              int mode =
                                    option.equals("-set") ? 0 :
                                    option.equals("-prepend") ? 1 :
                                    option.equals("-append") ? 2 : 3;
                              String toolOptionName = args[++i];
                              ArrayList<String> optionValues = new ArrayList<String>();
                              // Every remaining string becomes a value, including strings that
                              // look like options, so a mode option must come last: "-set opt a
                              // -file x" gives opt the values a, -file and x.
                              while( i+1 < args.length ) {
                                    optionValues.add(args[++i]);
                              }
                              // Reached only when the tool option name was the final argument.
                              if( optionValues.isEmpty() ) {
                                    System.out.println(Messages.getString("Command.MissingOptionValue", new Object[] {option, toolOptionName}));
                              }
                              else {
                                    projects.getLast().setMode(mode, toolOptionName, optionValues);
                              }
                        }
                  }

                  else if( option.equals("-command") ) {
                        // skip the command name
                         i++;
                  }
                  else if( option.equals("-clean") || option.equals("-noRegistryCache") ) {
                        // these arguments take no parameters and are ignored here
                  }
                  else {
                        // Unknown options only warn; parsing continues with the next string.
                        System.out.println(Messages.getString("Command.WarningUnknownArgument", new Object[] {option}));
                  }
            }
      }

      /**
       * Uses args[i], the option being handled, in the warning; returns false when no task exists
       * yet.
       */
      boolean projectWasSet(int i, String[] args) {
            if( projects.isEmpty() ) {
                  System.out.println(Messages.getString("Command.WarningMissingProjectFor", new Object[] {args[i]}));
                  return false;
            }
            return true;
      }

      /**
       * The project check comes first, so a missing project is reported before a missing value and
       * only one message is printed.
       */
      boolean projectWasSetAndArgumentsFollow(int i, String[] args) {
            if( !projectWasSet(i, args) )
                  return false;
            return argumentsFollow(i, args);
      }

      boolean argumentsFollow(int i, String[] args) {
            if( i+1 >= args.length ) {
                  System.out.println(Messages.getString("Command.ErrorMissingArgumentAfter", new Object[] {args[i]}));
                  return false;
            }
            return true;
      }

      private String[] getArgs(Object commonData) {
            if( commonData instanceof String[] )
                  return (String[])commonData;
            return new String[0];
      }

      /**
       * Returns a new array of the tasks in command-line order; empty when no -project or RSE
       * option was given.
       */
      public ProjectTask[] getTasks() {
            return projects.toArray(new ProjectTask[0]);
      }
}
