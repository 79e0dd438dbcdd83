#!/usr/bin/env bash
# Recomputes the compiler excludes in pom.xml (the lines between <!-- stage:begin --> and
# <!-- stage:end -->): ../shared/stage leaves out every source file that does not compile, or
# needs one that does not, and prints an <exclude> line for each.
# Usage: tools/stage.sh [build directory]   (default: target; run `mvn generate-sources` first,
# it writes classpath.txt and the generated R sources there).
set -euo pipefail
cd "$(dirname "$0")/.."
target=${1:-target}
python3 ../shared/stage --cp @"$target"/classpath.txt --always "$target"/generated-sources/r \
  --src src/main/java --src stubs/src/main/java > "$target"/excludes.txt
python3 - "$target"/excludes.txt <<'PY'
import os, re, sys

# Maven reads "$$" in a plugin parameter as one "$": write each "$$" of a file name twice.
lines = ''.join('            %s\n' % l.strip().replace('$$', '$$$$')
                for l in open(sys.argv[1]) if l.strip())
pom = open('pom.xml').read()
pom = re.sub(r'(<!-- stage:begin -->\n).*?(\s*<!-- stage:end -->)',
             lambda m: m.group(1) + lines.rstrip('\n') + m.group(2), pom, flags=re.S)
# Write a temporary file and rename it, so a reader never sees a half-written pom.xml.
tmp = 'pom.xml.%d.tmp' % os.getpid()
open(tmp, 'w').write(pom)
os.replace(tmp, 'pom.xml')
PY
