#!/usr/bin/env bash
# Runs the tests inside the install that build/assemble.py laid out (target/eclipse), in a fresh
# workspace, on the current DISPLAY. Arguments: test class names (default: all).
# The last line the test application prints is "N passed, N failed"; the exit code is 0 only when none failed.
set -u
cd "$(dirname "$0")/../target/eclipse"
# the stand-ins of the plug-ins' tool chains (S12Z, ColdFire) on gcc and binutils
export PATH="$PWD/../../stubs/toolchains:$PATH"
# the analysis runtime's home: the analysis points template is beside it (../fsl.configs.sa.*)
export CW_SA_HOME="${CW_SA_HOME:-$PWD/plugins/com.elnerix.morpho.core_1.0.0/xpcom/bin/components}"
ws=../test-workspace
rm -rf "$ws"
log=../test-output.txt
timeout 1800 java -Xmx2g -jar plugins/org.eclipse.equinox.launcher_*.jar -nosplash -consoleLog -clean \
  -configuration configuration-test -data "$ws" -application com.elnerix.tests.app "$@" 2>&1 | tee "$log"
last=$(grep -E '^[0-9]+ passed, [0-9]+ failed$' "$log" | tail -n 1)
echo "${last:-no test result}"
[[ "$last" =~ ^[0-9]+\ passed,\ 0\ failed$ ]]
