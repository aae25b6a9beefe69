#!/usr/bin/env bash
# Builds the plug-ins, lays out the Eclipse 4.20 install in target/eclipse and starts it:
#   ./run.sh [-data WORKSPACE]                       the IDE workbench on $DISPLAY
#   ./run.sh -application ID [args...]               a headless application
# SKIP_BUILD=1 starts the install that is already there.
set -eu
cd "$(dirname "$0")"
if [ -z "${SKIP_BUILD:-}" ]; then
  mvn -B -q package
fi
ws=()
[[ " $* " == *" -data "* ]] || ws=(-data "$PWD/target/workspace")
# the stand-ins of the plug-ins' tool chains (S12Z, ColdFire) on gcc and binutils
export PATH="$PWD/stubs/toolchains:$PATH"
cd target/eclipse
# the analysis runtime's home: the analysis points template is beside it (../fsl.configs.sa.*)
export CW_SA_HOME="${CW_SA_HOME:-$PWD/plugins/com.elnerix.morpho.core_1.0.0/xpcom/bin/components}"
exec java -Xmx2g -jar plugins/org.eclipse.equinox.launcher_*.jar -nosplash -consoleLog -clean "${ws[@]}" "$@"
